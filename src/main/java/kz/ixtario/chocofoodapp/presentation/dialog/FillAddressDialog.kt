/*
 * Shows a confirmation dialog whose approve button runs the callback passed to the constructor and
 * then closes the dialog. The callback defaults to an empty lambda, so showing the dialog without
 * one only closes it on approve. Every other hook from the base dialog is left empty.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.ixtario.chocofoodapp.databinding.DialogFillAddressBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class FillAddressDialog(private val fillAddressClickListener: () -> Unit = {}) :
    BaseDialog.BaseComplexDialog<DialogFillAddressBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFillAddressBinding =
        DialogFillAddressBinding.inflate(inflater,container, false)

    override fun initializeArguments() {
    }

    override fun initializeDialog() {
    }

    override fun initializeListeners() {
        binding.apply{
            // The callback runs before dismiss(), so it still sees the dialog attached when it
            // runs.
            btnFillAddressApprove.setOnClickListener{
                fillAddressClickListener.invoke()
                dismiss()
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun initializeViews() {

    }

}
