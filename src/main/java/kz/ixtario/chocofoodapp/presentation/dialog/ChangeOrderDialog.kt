/*
 * Asks the user to confirm an order change. Tapping the change option posts an empty fragment
 * result under CHANGE_ORDER and then closes the dialog. The cancel option closes it without a
 * result, so a listener registered for that key fires only on confirmation.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kz.ixtario.chocofoodapp.databinding.DialogConfirmOrderChangeBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class ChangeOrderDialog : BaseDialog.BaseComplexDialog<DialogConfirmOrderChangeBinding>() {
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
        DialogConfirmOrderChangeBinding.inflate(inflater, container, false)


    override fun initializeViews() {

    }

    override fun initializeListeners() {
        binding.apply {
            flChangeOrder.setOnClickListener {
                setFragmentResult(CHANGE_ORDER, bundleOf())
                dismiss()
            }
            flCancel.setOnClickListener {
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
        const val CHANGE_ORDER = "change_order"
        const val TAG = "ChangeOrderDialog"
    }

}
