/*
 * Shows a non-cancelable dialog that tells the user the date their account will be deleted and
 * offers two choices: restore the account or log out and sign in again. newInstance stores a
 * BlockUserResponse in the arguments, which also logs an analytics event. When the view is
 * created, the dialog fills in the date text, wires the two buttons and observes the view model's
 * unfreeze result. On success it opens FoodActivity in a fresh task; on failure it shows a
 * snackbar.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.DialogAccountRestorationBinding
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import org.joda.time.DateTime
import retrofit2.Response

@AndroidEntryPoint(DialogFragment::class)
class AccountRestorationDialog : Hilt_AccountRestorationDialog() {
    private lateinit var binding: DialogAccountRestorationBinding

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    private val viewModel: AccountRestorationViewModel by viewModels()

    // Bundle key defaults to the property name
    private val userBlockResponse by argumentDelegate<BlockUserResponse?>()

    override fun onStart() {
        super.onStart()
        // Sets the window to full screen width, with its height wrapping the content, each time
        // the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        // Runs on every setArguments call, including the one in newInstance, so the event is
        // logged as soon as the bundle is attached. A missing response or leftDays is logged as an
        // empty string.
        AnalyticsEventsHelper.accountRestore(
            userBlockResponse?.leftDays ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and taps outside the dialog cannot close it, so the user must pick one
        // of the two buttons.
        isCancelable = false

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout without a parent and returns its root as the fragment's view.
        binding = DialogAccountRestorationBinding.inflate(LayoutInflater.from(context), null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initializeListeners()
        observeViewModel()
    }

    private fun setupViews() {
        // leftDays is text: "14" gives 14, while null or non-numeric text such as "abc" gives 0,
        // so the date shown is today.
        val defaultDaysBeforeDeletion = userBlockResponse?.leftDays?.toIntOrNull() ?: 0
        // Adds the days to the current time. For example, leftDays 14 gives the date two weeks
        // ahead, formatted as dd.MM.yyyy in the description.
        val date: DateTime = DateTime(Date()).plusDays(defaultDaysBeforeDeletion)

        binding.tvDescriptionAccountDeletionTwo.text = getString(
            R.string.dialog_account_restoration_dcrp_two,
            date.toString("dd.MM.yyyy")
        )
    }

    private fun observeViewModel() {
        // The observer is tied to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.unfreezeState.observeEvent(viewLifecycleOwner, ::handleUnfreezeState)
    }

    /**
     * Only Success and Failed are handled; any other Result state leaves the dialog as it is.
     */
    private fun handleUnfreezeState(state: Result<Response<Unit>>) {
        if (state is Success) {
            AnalyticsEventsHelper.accountRestoreSuccess(
                viewModel.initiateExtractId()
            )

            val intent = Intent(activity?.applicationContext, FoodActivity::class.java)
            // CLEAR_TOP, CLEAR_TASK and NEW_TASK together start FoodActivity as the root of a new
            // task, so Back cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity?.finish()
        } else if (state is Failed) {
            // Uses the exception message, or a generic error string when the message is null.
            showSnackbar(
                state.exception.message ?: getString(R.string.something_went_wrong_error),
                0
            )
        }
    }

    private fun initializeListeners() {
        binding.btnAuthNewLogin.setOnClickListener {
            fullLogOut()
        }

        binding.btnRestoreAccount.setOnClickListener {
            viewModel.unfreeze()
        }
    }

    private fun fullLogOut() {
        // Logs out before opening authorization, so the new screen starts without the old session.
        logoutUseCase.initiateLogout()
        startAuthActivity()
    }

    private fun startAuthActivity() {
        val intent = Intent(activity?.applicationContext, AuthorizationActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        activity?.finish()
    }

    companion object {
        /**
         * Matches the property name userBlockResponse, which the delegate uses as its key.
         * Renaming either one breaks the lookup and makes the response null.
         */
        const val USER_BLOCK_RESPONSE = "userBlockResponse"

        fun newInstance(blockUserResponse: BlockUserResponse) =
            AccountRestorationDialog().apply {
                arguments = bundleOf(USER_BLOCK_RESPONSE to blockUserResponse)
            }
    }

}
