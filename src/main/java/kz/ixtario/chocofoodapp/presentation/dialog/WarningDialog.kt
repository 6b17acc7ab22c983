/*
 * newInstance packs the message into the arguments. initializeArguments reads it back, and
 * initializeViews shows it under a fixed header with an OK button, whose click dismisses the
 * dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogWarningBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

/**
 * Shows one warning text; its only button dismisses it.
 */
class WarningDialog :
        BaseDialog.BaseComplexDialog<DialogWarningBinding>(),
        View.OnClickListener {
    /**
     * Starts empty and stays empty when the key is absent; a stored null becomes null, which the
     * TextView shows as no text.
     */
    private var mMessage: String? = ""

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        fun newInstance(
            message: String = ""
        ) = WarningDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogWarningBinding.inflate(inflater, container, false)

    override fun initializeListeners() {
        binding.btnYes.setOnClickListener(this)
    }

    override fun initializeViews() {
        binding.dialogHeader.text = getString(R.string.warn)
        // Shows whatever initializeArguments stored, so it relies on the arguments being read
        // before the views are set up.
        binding.dialogMessage.text = mMessage
        // android.R.string.ok is the platform's own label, so it follows the device language.
        binding.btnYes.text = getString(android.R.string.ok)
    }

    override fun initializeArguments() {
        arguments?.let {
            if (it.containsKey(ARG_MESSAGE)) mMessage = it.getString(ARG_MESSAGE)
        }
    }

    override fun onClick(view: View) {
        dismiss()
    }

    override fun initializeDialog() {}

}
