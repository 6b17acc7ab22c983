/*
 * Shows an informational dialog, built from the restaurant cash-only layout, with no title bar and
 * a transparent window background. Its single action button is the only registered click source,
 * and any click closes the dialog. It returns no result to any caller.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class RestaurantCashDialog: BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


//    init for fragment dialog
    override fun initializeDialog() {
        // Android applies a window feature only if it is requested before the dialog's content is
        // set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing the window background leaves only the shape drawn by the layout itself visible.
        dialog!!
                .window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

//    init for components
    override fun initializeViews() {

    }

//    init for fragment's arguments
    override fun initializeArguments() {

    }

//    init listeners for components
    override fun initializeListeners() {
        requireView().findViewById<Button>(R.id.dialog_restaurant_cash_action).setOnClickListener(this)
    }

//    returns layout resource
    override fun getLayoutResId(): Int {
        return R.layout.dialog_restaurant_cash_only
    }

//    returns tag for fragment
    override fun getFragmentTag(): String {
        return RestaurantCashDialog::class.java.name
    }

//    listener on click
    override fun onClick(view: View) {
        // Dismisses without checking the view id, since the action button is the only view wired
        // to this listener.
        dismiss()
    }

    companion object {
        /**
         * Equals the value returned by getFragmentTag, but as a var it can be reassigned at
         * runtime.
         */
        var TAG: String = RestaurantCashDialog::class.java.name
    }
}
