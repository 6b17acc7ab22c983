/*
 * Shows a single-button warning about repeating an order by reusing the confirm-delete layout,
 * replacing its header, message and yes-button texts and hiding the no button. Pressing yes
 * reports Constants.BTN_OK to the target fragment through onActivityResult with the target request
 * code, then dismisses. onResume widens the window to 85% of the display width each time the
 * dialog resumes.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class RepeatOrderWarnDialog: BaseDialog.BaseComplexDialog<ViewBinding>() {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


//    init for fragment dialog
    override fun initializeDialog() {

    }

//    init for components
    override fun initializeViews() {
        requireView().findViewById<AppCompatTextView>(R.id.dialog_header).text = resources.getString(R.string.dialog_repeat_order_warn_title)
        requireView().findViewById<TextView>(R.id.dialog_message).text = resources.getString(R.string.dialog_repeat_order_warn_message)
        requireView().findViewById<AppCompatTextView>(R.id.btn_yes).text = resources.getString(R.string.dialog_repeat_order_warn_btn_ok)
        // With the no button gone, btn_yes is the only way out through the layout.
        requireView().findViewById<AppCompatTextView>(R.id.btn_no).visibility = View.GONE
    }

//    init for fragment's arguments
    override fun initializeArguments() {

    }

//    init listeners for components
    override fun initializeListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.btn_yes).setOnClickListener(this)
    }

//    returns layout resource
    override fun getLayoutResId(): Int {
        // The layout is shared with the delete confirmation, so its texts are overwritten in
        // initializeViews instead of being set in XML.
        return R.layout.dialog_confirm_delete
    }

//    return fragment tag
    override fun getFragmentTag(): String {
        return RepeatOrderWarnDialog::class.java.name
    }

//    listener on click
    override fun onClick(view: View) {
        // Only btn_yes is given this listener, so other view ids reach no branch.
        when (view.id) {

            R.id.btn_yes -> {
                // The caller must set a target fragment before showing the dialog, otherwise the
                // !! throws NullPointerException.
                targetFragment!!.onActivityResult(targetRequestCode, Constants.BTN_OK, null)
                dismiss()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window
        val layoutParams = window?.attributes
        // For example, a display width of 1080 gives (1080 * 0.85).toInt() = 918 pixels.
        layoutParams?.width = (getDisplayWidth() * 0.85).toInt()
        window?.attributes = layoutParams
    }

    companion object {
        /**
         * Holds the short class name, while getFragmentTag returns the fully qualified name.
         */
        const val TAG: String = "RepeatOrderWarnDialog"
    }
}
