/*
 * Shows a result dialog whose title, body and button text come from string resource ids passed as
 * arguments, with an optional greyscale filter on its picture. newInstance packs the ids and the
 * flag into a Bundle, initializeArguments copies them into fields, and initializeViews reads those
 * fields, so the arguments must be read before the views are bound. The close icon and the action
 * button both route to onClick, which dismisses the dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import kz.ixtario.chocofoodapp.databinding.DialogAddCardResultBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class AddCardResultDialog: BaseDialog.BaseComplexDialog<DialogAddCardResultBinding>() {
    /**
     * The resource ids default to 0 and stay 0 if a key is missing, so the dialog depends on being
     * built through newInstance.
     */
    private var mTitleId = 0
    private var mBodyId = 0
    private var mButtonId = 0
    private var mIsGreyscale = false

    override fun initializeArguments() {
        arguments?.run {
            mTitleId = getInt("title")
            mBodyId = getInt("body")
            mButtonId = getInt("button")
            mIsGreyscale = getBoolean("greyscale")
        }
    }

    override fun initializeDialog() {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAddCardResultBinding {
        return DialogAddCardResultBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        binding.run {
            textviewDialogAddCardResultTitle.text = getString(mTitleId)
            textviewDialogAddCardResultBody.text = getString(mBodyId)
            buttonDialogOrderingCardAction.setText(mButtonId)
            if(mIsGreyscale) {
                // Saturation 0 turns every pixel into its grey level, so the image is drawn
                // without colour.
                val matrix = ColorMatrix().apply {
                    setSaturation(0f)
                }
                val filter = ColorMatrixColorFilter(matrix)
                binding.roundedimageviewDialogAddCardResultContent.colorFilter = filter
            }
            else {
                // Clearing the filter shows the image in full colour when the flag is false.
                roundedimageviewDialogAddCardResultContent.colorFilter = null
            }
        }
    }

    override fun initializeListeners() {
        binding.run {
            imageviewDialogAddCardResultClose.setOnClickListener(this@AddCardResultDialog)
            buttonDialogOrderingCardAction.setOnClickListener(this@AddCardResultDialog)
        }
    }

    companion object {
        var TAG = AddCardResultDialog::class.java.name

        /**
         * These keys must match the ones read in initializeArguments. isCancelable lets the back
         * press and outside taps close the dialog.
         */
        fun newInstance(titleId: Int, bodyId: Int, buttonId: Int, isGreyscale: Boolean): AddCardResultDialog {
            val args = Bundle().apply {
                putInt("title", titleId)
                putInt("body", bodyId)
                putInt("button", buttonId)
                putBoolean("greyscale", isGreyscale)
            }
            return AddCardResultDialog().apply {
                isCancelable = true
                arguments = args
            }
        }
    }

    /**
     * Every registered view does the same thing, so the view id is not checked.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
    }

}
