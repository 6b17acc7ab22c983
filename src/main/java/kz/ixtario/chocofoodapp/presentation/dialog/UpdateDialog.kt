/*
 * Created through newInstance with a type string, which initializeArguments reads back before the
 * views are set up from it. The update button opens this app's store page, built from its own
 * package name. The later button only dismisses. Hilt injects the preference use case when the
 * fragment attaches, so it is set by the time the views are set up.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.databinding.DialogUpdateBinding
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

/**
 * Update prompt that cannot be cancelled by back press or outside touch. "mandatory" leaves only
 * the update button; any other type also offers "later" and records that the recommended prompt
 * was shown.
 */
@AndroidEntryPoint(BaseDialog.BaseComplexDialog::class)
class UpdateDialog : Hilt_UpdateDialog<DialogUpdateBinding>() {

    @Inject
    lateinit var saveSharedPreferencesUseCase: SaveSharedPreferenceUseCase

    /**
     * Empty when no argument was given, which is handled like any other non-mandatory type.
     */
    private var type: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpdateBinding =
        DialogUpdateBinding.inflate(inflater, container, false)

    override fun initializeArguments() {
        type = arguments?.getString(ARG_MESSAGE) ?: ""
    }

    override fun initializeDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These calls act on the dialog object, while newInstance sets isCancelable on the
        // fragment, so neither a back press nor an outside touch ends the prompt.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun initializeViews() {
        binding.dialogUpdateTitle.setText(R.string.dialog_update_title)
        binding.dialogUpdateBody.setText(R.string.dialog_update_body)
        binding.dialogCancel.setText(R.string.dialog_update_later_button)
        binding.dialogUpdateAction.setText(R.string.dialog_update_now_button)
        binding.dialogUpdateTitle.setTextColor(Color.GRAY)
        binding.dialogUpdateBody.setTextColor(Color.BLACK)
        // Only the exact string "mandatory" hides the later button; any other value, including an
        // empty one, keeps it.
        if (type == "mandatory") {
            // mandatory update: hide the "later" button
            binding.dialogCancel.visibility = View.GONE
        } else {
            // The flag is written every time initializeViews runs for a non-mandatory prompt; a
            // mandatory prompt never writes it.
            saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_RECOMMENDED_SHOWN, true)
        }
    }

    override fun initializeListeners() {
        binding.dialogCancel.setOnClickListener(this)
        binding.dialogUpdateAction.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Clicks are told apart by view id, and any other id does nothing.
        when (view.id) {
            R.id.dialog_cancel -> dismiss()
            R.id.dialog_update_action -> redirectStore()
        }
    }

    private fun redirectStore() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}"))
        // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than stacking it on this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        const val TAG = "UpdateDialog"
        private const val ARG_MESSAGE = "arg_message"

        fun newInstance(type: String): UpdateDialog = UpdateDialog().apply {
            // Set on the fragment before it is shown, so the dialog it creates starts out
            // non-cancelable.
            isCancelable = false
            arguments = Bundle().apply { putString(ARG_MESSAGE, type) }
        }
    }
}
