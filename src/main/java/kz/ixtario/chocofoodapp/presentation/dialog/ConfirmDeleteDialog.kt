/*
 * Shows a yes/no confirmation dialog whose message comes from the arguments set by newInstance. A
 * yes click notifies the target fragment through DialogConfirmClickListener and then dismisses,
 * while a no click only dismisses. The initialize overrides share mMessage and mCallback, and
 * initializeViews shows the argument message only if initializeArguments has already run.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogConfirmDeleteBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.interfaces.DialogConfirmClickListener

class ConfirmDeleteDialog :
        BaseDialog.BaseComplexDialog<DialogConfirmDeleteBinding>(),
        View.OnClickListener {
    /**
     * Starts empty and stays empty when the arguments lack the key. It is nullable because
     * Bundle.getString can return null.
     */
    private var mMessage: String? = ""
    private var mCallback: DialogConfirmClickListener? = null

    companion object {
        const val TAG = "ConfirmDeleteDialog"
        private const val ARG_MESSAGE = "arg_message"
        fun newInstance(
            message: String = ""
        ) = ConfirmDeleteDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogConfirmDeleteBinding.inflate(inflater, container, false)

    override fun initializeListeners() {
        binding.btnYes.setOnClickListener(this)
        binding.btnNo.setOnClickListener(this)
        try {
            // A null target fragment casts to a null callback, so a yes click then just dismisses.
            // A target of any other type raises the ClassCastException that is rethrown below with
            // a clearer message.
            mCallback = targetFragment as DialogConfirmClickListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement DialogConfirmClickListener interface")
        }
    }

    override fun initializeViews() {
        binding.dialogHeader.text = resources.getString(R.string.dialog_repeat_order_warn_title)
        binding.dialogMessage.text = mMessage
        binding.btnYes.text = getString(R.string.fragment_bank_card_agreed_to_remove)
        binding.btnNo.text = getString(R.string.fragment_bank_card_denied_to_remove)
    }

    override fun initializeArguments() {
        arguments?.let {
            // newInstance always stores the key, even for an empty message, so this check matters
            // only for instances built without newInstance.
            if (it.containsKey(ARG_MESSAGE)) mMessage = it.getString(ARG_MESSAGE)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_yes -> {
                mCallback?.onYesConfirmClick()
                dismiss()
            }
            R.id.btn_no -> dismiss()
        }
    }

    override fun initializeDialog() {}

}
