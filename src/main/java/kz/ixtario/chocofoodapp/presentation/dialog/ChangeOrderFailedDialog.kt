/*
 * Tells the user that an order change failed and offers support. Tapping the support option posts
 * an empty fragment result under USER_SUPPORT before dismissing. The close option only dismisses,
 * so the host hears back only when support is chosen.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kz.ixtario.chocofoodapp.databinding.DialogConfirmOrderChangeFailedBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class ChangeOrderFailedDialog : BaseDialog.BaseComplexDialog<DialogConfirmOrderChangeFailedBinding>() {
    override fun initializeArguments() {

    }

    override fun initializeDialog() {
        dialog?.run {
            // Removing the window background leaves the layout's own background as the visible
            // shape.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmOrderChangeFailedBinding.inflate(inflater, container, false)


    override fun initializeViews() {

    }

    override fun initializeListeners() {
        binding.apply {
            flUserSupport.setOnClickListener {
                setFragmentResult(USER_SUPPORT, bundleOf())
                dismiss()
            }
            flClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Clicks are handled by the lambdas set in initializeListeners, so this override does nothing.
     */
    override fun onClick(v: View?) {
    }

    companion object {
        const val USER_SUPPORT = "user_support"
        const val TAG = "ChangeOrderDialogFailed"
    }

}
