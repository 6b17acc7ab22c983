/*
 * Built on the BaseComplexDialog hooks. It takes no arguments and strips the window to a
 * transparent frame with no title. Its title, body and button texts are fixed resources. The
 * action button and the close icon both send their clicks to one handler, which closes the dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogRestaurantStoppedBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

/**
 * Tells the user that the restaurant has stopped taking orders for now; both buttons close it.
 */
class RestaurantStoppedDialog : BaseDialog.BaseComplexDialog<DialogRestaurantStoppedBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRestaurantStoppedBinding =
        DialogRestaurantStoppedBinding.inflate(inflater, container, false)

    /**
     * There are no arguments to read, because every text comes from fixed resources.
     */
    override fun initializeArguments() {
    }

    override fun initializeDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initializeViews() {
        binding.textviewDialogRestaurantStoppedTitle.setText(R.string.dialog_restaurant_stopped_title)
        binding.textviewDialogRestaurantStoppedBody.setText(R.string.dialog_restaurant_stopped_body)
        binding.buttonDialogRestaurantStoppedAction.setText(R.string.dialog_restaurant_stopped_action)
    }

    override fun initializeListeners() {
        // The dialog itself listens to both views, so onClick receives clicks from the button and
        // from the close icon alike.
        binding.buttonDialogRestaurantStoppedAction.setOnClickListener(this)
        binding.imageviewDialogRestaurantStoppedClose.setOnClickListener(this)
    }

    /**
     * The clicked view is not checked, so any click on either view only dismisses the dialog.
     */
    override fun onClick(view: View) {
        dismiss()
    }

    companion object {
        const val TAG = "RestaurantStoppedDialog"
    }
}
