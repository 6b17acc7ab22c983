/*
 * Asks the user to confirm logging out, reusing the delete-confirmation layout with its message
 * view hidden. On yes, it clears the analytics user id, starts logout through the injected
 * LogoutUseCase, posts an empty fragment result under LOGOUT_EVENT and dismisses, in that order.
 * On no, it only dismisses.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.databinding.DialogConfirmDeleteBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

/**
 * Hilt generates Hilt_ConfirmLogOutDialog on top of BaseDialog.BaseComplexDialog. The class must
 * extend that generated type for logoutUseCase to be injected.
 */
@AndroidEntryPoint(BaseDialog.BaseComplexDialog::class)
class ConfirmLogOutDialog : Hilt_ConfirmLogOutDialog<DialogConfirmDeleteBinding>(),
    View.OnClickListener {

    @Inject lateinit var logoutUseCase: LogoutUseCase

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogConfirmDeleteBinding.inflate(inflater, container, false)


    override fun initializeListeners() {
        binding.btnYes.setOnClickListener(this)
        binding.btnNo.setOnClickListener(this)
    }

    override fun initializeViews() {
        binding.dialogHeader.text = getString(R.string.dialog_text_log_out)
        binding.dialogMessage.hide()
        binding.btnYes.text = getString(R.string.dialog_text_logout_yes)
        binding.btnNo.text = getString(R.string.dialog_text_logout_no)
    }

    override fun initializeArguments() {}

    override fun initializeDialog() {}

    private fun initializeAmplitudeUserId(){
        AnalyticsEventsHelper.ixtaRioAmplitude.unSetUserId()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_yes -> {
                initializeAmplitudeUserId()
                logoutUseCase.initiateLogout()
                // This goes to the parent fragment manager, where a listener registered for
                // LOGOUT_EVENT receives it. The bundle is empty, so only the signal itself carries
                // meaning.
                setFragmentResult(LOGOUT_EVENT, bundleOf())
                dismiss()
            }
            R.id.btn_no -> dismiss()
        }
    }

    companion object {
        const val LOGOUT_EVENT = "LOGOUT_EVENT"
    }

}
