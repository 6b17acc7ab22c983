/*
 * A simple message dialog. Its body, title and button texts come from constructor properties, not
 * from fragment arguments. initializeViews copies these texts into the binding. The single button
 * dismisses the dialog even if state has already been saved. On resume, the window width is set to
 * 85% of the display width.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogMessageBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class DialogMessage(
    var bodyText: String = "",
    var titleText: String = "",
    var buttonText: String = ""
) : BaseDialog.BaseComplexDialog<DialogMessageBinding>(), View.OnClickListener {

    companion object {
        /**
         * javaClass here is evaluated inside the companion object, so TAG is the companion's class
         * name.
         */
        val TAG: String = javaClass.name
    }

    override fun initializeDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initializeViews() {
        // An empty title or button text leaves the layout's own text in place. The body text is
        // always overwritten, even when it is empty.
        if (titleText.isNotEmpty()) {
            binding.textviewDialogMessageTitle.text = titleText
        }
        binding.textviewDialogMessageBody.text = bodyText
        if (buttonText.isNotEmpty()) {
            binding.buttonDialogMessageClose.text = buttonText
        }
    }

    override fun initializeListeners() {
        binding.buttonDialogMessageClose.setOnClickListener(this)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ):DialogMessageBinding {
        return DialogMessageBinding.inflate(inflater, container, false)
    }

    override fun initializeArguments() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_dialog_message_close -> {
                // Unlike dismiss, this does not throw if the host's state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window!!
        val width = getDisplayWidth()
        val params = window.attributes
        // For example, a display width of 720 gives (720 * 0.85).toInt() = 612 px.
        params.width = (width * 0.85).toInt()
        window.attributes = params
    }
}
