/*
 * Shows a full-screen message dialog that cannot be cancelled and whose description text comes
 * from the fragment arguments. initializeArguments copies the string stored under
 * Constants.BUNDLE_ERROR_MESSAGE into errorBody, and initializeViews writes errorBody into the
 * description view. The arguments must therefore be read before the views are filled, or the text
 * stays empty. The close image and the action button both go to onClick, which dismisses the
 * dialog. Back presses and outside touches do not close it.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class InformationMessageDialog : BaseDialog.BaseComplexDialog<ViewBinding>(),
    View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    /**
     * Stays empty when there are no arguments or the key is absent, so the description then shows
     * blank text.
     */
    var errorBody = ""

    companion object {
        var TAG: String = InformationMessageDialog::class.java.name
    }

    override fun initializeListeners() {
        requireView().findViewById<ImageView>(R.id.imageview_dialog_information_message_close)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.button_dialog_information_message_action)
            .setOnClickListener(this)
    }

    override fun initializeViews() {
        requireView().findViewById<TextView>(R.id.textview_dialog_information_message_description).text = errorBody
    }

    override fun initializeArguments() {
        arguments?.apply {
            errorBody = getString(Constants.BUNDLE_ERROR_MESSAGE) ?: ""
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }


    override fun initializeDialog() {
        requireDialog().run {
            //Remove default title
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val layoutParams = WindowManager.LayoutParams()
            // With cancelling turned off, the only way out is one of the two clickable views wired
            // in initializeListeners.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Make the dialog Fullscreen
            window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Copies the window's current attributes first, so the full-screen flag set just above
            // is kept and only the width and height change below.
            layoutParams.copyFrom(window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

            window?.attributes = layoutParams

            //Remove default dialog background
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onClick(view: View) {
        dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_information_message
    }

}
