/*
 * Displays a title-less dialog from dialog_open_notification, and both its action button and its
 * close icon simply dismiss it. It injects nothing, stores nothing and receives no arguments.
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
import android.widget.ImageView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class DialogOpenNotification : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    companion object {

        var TAG: String = DialogOpenNotification::class.java.name

        fun newInstance(): DialogOpenNotification {

            // No arguments bundle is set and isCancelable keeps its default.
            return DialogOpenNotification()
        }

    }

    override fun getLayoutResId(): Int {

        return R.layout.dialog_open_notification

    }

    override fun initializeDialog() {

        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Dialog.getWindow can return null, and this check keeps the !! on the next line from
        // throwing.
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun initializeViews() {

    }

    /**
     * Both listeners go to onClick, which handles the two ids the same way.
     */
    override fun initializeListeners() {

        requireView().findViewById<Button>(R.id.button_dialog_open_notification_succes_action)
                .setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.imageview_dialog_open_notification_close)
                .setOnClickListener(this)

    }

    override fun initializeArguments() {

    }

    override fun getFragmentTag(): String {

        return TAG

    }

    override fun onClick(view: View) {

        when (view.id) {
            // Both ids close the dialog without telling the caller which one was tapped, and any
            // other id is ignored.
            R.id.button_dialog_open_notification_succes_action, R.id.imageview_dialog_open_notification_close -> dismiss()
        }

    }

}
