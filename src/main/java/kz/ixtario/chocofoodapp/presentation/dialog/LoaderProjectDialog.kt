/*
 * Inflates the loader layout through BaseDialog, then strips the window to a title-less,
 * transparent overlay so only the spinner shows over the screen.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.databinding.DialogProjectLoaderBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

/**
 * Progress spinner shown over a screen while it loads; the user cannot dismiss it, the screen
 * does when loading ends.
 */
class LoaderProjectDialog : BaseDialog<DialogProjectLoaderBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogProjectLoaderBinding =
        DialogProjectLoaderBinding.inflate(inflater, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set before the dialog appears, so a back press or an outside touch cannot close the
        // loader while work is still running.
        isCancelable = false
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background removes the default dialog frame around the spinner.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    /**
     * Nothing in the loader takes clicks, so the click hook required by BaseDialog has no body.
     */
    override fun onClick(view: View?) {
    }

    companion object {
        const val TAG = "LoaderProjectDialog"
    }
}
