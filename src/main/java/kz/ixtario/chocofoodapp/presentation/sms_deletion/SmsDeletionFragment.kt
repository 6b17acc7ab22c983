/*
 * Runs the SMS confirmation step of account deletion. When the view is created it asks the shared
 * view model for reCAPTCHA settings, then requests an SMS code, with a token when a reCAPTCHA
 * client could be built. After the request succeeds it starts a 60-second resend countdown and the
 * SMS Retriever listener. A typed code or a code from the broadcast receiver lands in the PIN
 * field, whose watcher sends the freeze request once four characters are present. View-model
 * results come back through observed events; on success the handlers log out and open the
 * completion screen.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.KeyboardVisibilityInterface
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentSmsDeletionBinding
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.sms.OTPReceiveInterface
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId
import retrofit2.Response

@AndroidEntryPoint(BaseFragment::class)
class SmsDeletionFragment: Hilt_SmsDeletionFragment(R.layout.fragment_sms_deletion), ITimerTickInterface, KeyboardVisibilityInterface, OTPReceiveInterface {

    companion object {
        /**
         * Shared by all four scale animations of the resend button and the resend progress view.
         */
        private const val ANIMATION_DURATION_IN_MILLIS = 150L
        private const val TIMER_COUNTDOWN_INTERVAL_IN_MILLIS = 1_000L
        /**
         * With the one-second interval this gives about sixty onTick calls before onFinish shows
         * the resend button.
         */
        private const val TIMER_TOTAL_TIME_IN_MILLIS = 60_000L
        /**
         * An exact length; validatePinCode and initiateFreeze both send the freeze request only at
         * this length, so "123" keeps the button gray and "1234" submits.
         */
        private const val PIN_CODE_LENGTH = 4
        /**
         * Compared exactly with a failure's exception message; a match shows only the shaking
         * error state, with no snackbar.
         */
        private const val INVALID_CREDENTIALS = "неверные учетные данные"
    }

    /**
     * Its initiateListenSMS is called only after a code request succeeds, in handleChocoAccount.
     */
    @Inject
    lateinit var smsRetrieverHelper: SMSRetrieverHelper

    /**
     * Registered in onStart and unregistered in onStop, so OTP callbacks reach this fragment only
     * while it is started.
     */
    @Inject
    lateinit var smsBroadcastReceiver: SMSBroadcastReceiver

    @Inject
    lateinit var errorEventsHelper: ErrorEventsHelper

    /**
     * Called only after a successful freeze, before the completion screen replaces this fragment.
     */
    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Scoped to the activity, so the phone and state the activity's earlier screens stored are
     * readable here and survive this fragment's view.
     */
    private val viewModel: SMSDeletionViewModel by activityViewModels()

    private val binding: FragmentSmsDeletionBinding by viewBindingWithBinder(FragmentSmsDeletionBinding::bind)

    /**
     * Filled in onCreate from the view model and read only once, when the subtitle is built in
     * onViewCreated.
     */
    private var phone: String = ""

    /**
     * Built when the fragment is constructed, with this fragment as the tick listener; onTick and
     * onFinish write to the binding, which is why onDestroyView cancels it.
     */
    private val timer = TimerHelper(TIMER_TOTAL_TIME_IN_MILLIS, TIMER_COUNTDOWN_INTERVAL_IN_MILLIS, this)


    /**
     * Stays null until handleRecaptchaToken builds a client; while null, every code request goes
     * out without a token.
     */
    private var recaptchaClient: RecaptchaClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        AnalyticsEventsHelper.accountDeleteConfirmationOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before getRecaptcha runs, so its result has handleRecaptchaToken
        // waiting for it and the code request chain can start.
        subscribeToObservers()
        initializeSubtitlePhoneDescription()
        initializeListeners()
        viewModel.getRecaptcha()
        // The approve button starts gray because the PIN field is empty at this point.
        disableApproveButton()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, because the tick and finish callbacks touch
        // view-bound UI.
        stopTimer()
        super.onDestroyView()
    }

    private fun requestCode() {
        // Hides both resend controls while a request is in flight; they return through
        // startTimer/onFinish or through a failed request.
        dismissResendTimer()
        dismissResendButton()
        // Runs in the view's lifecycle scope, so a pending reCAPTCHA execution is dropped if the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val client = recaptchaClient
            if(client == null) {
                viewModel.requestSMSCode(null)
            } else {
                // Each request, resends included, asks the stored client for a fresh LOGIN token.
                // If execution fails, the error is recorded and shown and no code is requested.
                client
                    .execute(RecaptchaAction.LOGIN)
                    .onSuccess { token ->
                        viewModel.requestSMSCode(token)
                    }
                    .onFailure { exception ->
                        errorEventsHelper.captureError(exception.message ?: "Ошибка Recaptcha", HashMap(), code = 4000)
                        showSnackbar(exception.message ?: getString(R.string.something_went_wrong_error))
                    }
            }
        }
    }

    private fun initializeListeners() {
        binding.buttonFragmentAuthorizationSmsResend.setOnClickListener {
            requestCode()
        }
        // Lets the user retry by hand; initiateFreeze checks the length itself, because the gray
        // tint does not disable clicks.
        binding.relativelayoutFragmentAuthorizationSmsApprove.setOnClickListener {
            initiateFreeze()
        }
        binding.pinedittextFragmentAuthorizationSms.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText done by onOTPReceived, so a received
                // code is submitted without a tap.
                validatePinCode(s)
            }
        })
        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    private fun validatePinCode(text: Editable?) {
        // Any edit clears an earlier wrong-code state before the new text is judged.
        dismissIncorrectCodeStatus()
        text?.toString()?.let {
            if (it.length == PIN_CODE_LENGTH) {
                enableApproveButton()
                // Reaching four characters sends the request at once; for example, pasting "4821"
                // freezes immediately.
                initiateFreeze()
            } else {
                disableApproveButton()
            }
        } ?: disableApproveButton()
    }

    /* arguments - Start */

    private fun initializeArguments() {
        phone = viewModel.initiateExtractPhone()
    }

    /* arguments - End */

    /* fields - Start */

    private fun initializeSubtitlePhoneDescription() {
        binding.textviewFragmentAuthorizationSmsDescription.text = getString(R.string.fragment_authorization_sms_subtitle, phone)
    }

    /* fields - End */

    /* errors - Start */

    private fun displayErrorMessage(message: String) {
        // Only the exact incorrect-code string resource adds the shake and red hint; every message
        // still gets a snackbar.
        if(message == getString(R.string.fragment_authorization_sms_incorrect_error))
            displayIncorrectCodeStatus()
        showSnackbar(message)
    }

    /* errors - End */

    /* callbacks - Start */

    private fun subscribeToObservers() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.requestPhoneVerificationState.observeEvent(viewLifecycleOwner, ::handleRequestPhoneVerification)
        viewModel.phoneVerificationState.observeEvent(viewLifecycleOwner, ::handlePhoneVerification)
        viewModel.freezeUserState.observeEvent(viewLifecycleOwner, ::handleFreezeUser)
        viewModel.recaptchaSiteTokenState.observeEvent(viewLifecycleOwner, ::handleRecaptchaToken)
    }

    /**
     * Loading results fall through both branches and change nothing here. On success the analytics
     * user id is cleared before logout, and the completion screen then replaces this one.
     */
    internal fun handleFreezeUser(result: Result<Response<Unit>>) {
        if(result is Success) {
            AnalyticsEventsHelper.ixtaRioAmplitude.unSetUserId()
            logoutUseCase.initiateLogout()
            mainActivity.replaceFragment(AccountDeletionCompleteFragment())
        } else if(result is Failed) {
            val errorMessage = result.exception.message ?: getString(R.string.something_went_wrong_error)
            (if(errorMessage == INVALID_CREDENTIALS)
                displayIncorrectCodeStatus()
            else
                displayErrorMessage(errorMessage))
        }
    }

    private fun handleUserProfile(result: Result<UserProfile>) {
        if(result is Success) {
            returnWithResult()
        } else if(result is Failed) {
            val errorMessage = result.exception.message ?: getString(R.string.something_went_wrong_error)
            showSnackbar(errorMessage)
        }
    }

    internal fun handlePhoneVerification(result: Result<VerifiedPhoneItem>) {
        // Any Loading result morphs the approve button into its progress bar; every other result
        // reveals the button again.
        displayApproveProgress(result is Loading)

        if (result is Success) {
            // A successful verification only sends the login event from here; no screen changes.
            initiateFirebaseAuthEvents()
        } else if (result is Failed) {
            val errorMessage = result.exception.message ?: getString(R.string.something_went_wrong_error)
            (if (errorMessage == INVALID_CREDENTIALS)
                displayIncorrectCodeStatus()
            else
                displayErrorMessage(errorMessage))
        }

    }

    /**
     * Success carries the hash string needed for the SMS step. Failure shows the resend button so
     * the user can ask again.
     */
    internal fun handleRequestPhoneVerification(result: Result<String>) {
        if(result is Success) {
            handleChocoAccount(result.data)
        } else if(result is Failed) {
            val errorMessage = result.exception.message ?: getString(R.string.something_went_wrong_error)
            showSnackbar(errorMessage)
            displayResendButton()
        }
    }

    /**
     * The first code request comes from here. When recaptcha is enabled, the request is made after
     * the client is created, so it carries a token. When recaptcha is disabled, or creating the
     * client fails, the code is requested without a token.
     */
    internal fun handleRecaptchaToken(result: Result<RecaptchaInfo>) {
        if(result is Success) {
            // Builds a client only when the server says reCAPTCHA is enabled; otherwise the code
            // is requested straight away.
            if(result.data.data.attributes.isEnabled)
                viewLifecycleOwner.lifecycleScope.launch {
                    Recaptcha
                        .getClient(requireActivity().application, result.data.data.attributes.siteToken)
                        .onSuccess { client -> recaptchaClient = client
                            requestCode()
                        }
                        .onFailure { exception ->
                            errorEventsHelper.captureError(exception.message ?: "Ошибка Recaptcha", HashMap(), code = 4000)
                            showSnackbar(exception.message ?: getString(R.string.something_went_wrong_error))
                            requestCode()
                        }
                }
            else
                requestCode()
        } else if(result is Failed) {
            // Nothing is requested on this path; the resend controls stay as they are.
            val errorMessage = result.exception.message ?: getString(R.string.something_went_wrong_error)
            showSnackbar(errorMessage)
        }
    }

    internal fun handleLoading(isLoading: Boolean) {
        // Drives only the small progress view next to the resend button, not the approve button.
        if(isLoading)
            displayResendProgress()
        else
            dismissResendProgress()
    }

    /* callbacks - End */

    /* code by SMS - Start */

    private fun handleChocoAccount(chocoHashCode: String) {
        // Stores the hash in the view model, then starts listening for the SMS and the resend
        // countdown, in that order.
        viewModel.setChocoHashCode(chocoHashCode)
        initializeSMSListener()
        startTimer()
    }

    /* code by SMS - End */

    override fun initializeFragmentTag(): String {
        return SmsDeletionFragment::class.java.name
    }

    override fun initializeExperimentToolbar(title: String) {
        // Ignores the title and hides the activity's centered toolbar on this screen.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /* timer - Start */

    private fun startTimer() {
        disableResendButton()
        displayResendTimer()
        dismissResendButton()
        // Cancelling first means a resend restarts the countdown from the full 60 seconds.
        timer.cancel()
        timer.start()
    }

    private fun stopTimer() {
        timer.cancel()
    }

    private fun returnWithResult() {
        activity?.setResult(1002)
        activity?.finish()
    }

    override fun onTick(hours: String, minutes: String, seconds: String) {
        // Only the seconds string is shown; hours and minutes are unused, since the total never
        // exceeds one minute.
        binding.textviewFragmentAuthorizationSmsSendTimer.text = getString(R.string.fragment_authorization_sms_send_timer, seconds)
    }

    override fun onFinish() {
        // Swaps the countdown text for the resend button and re-enables it, reversing startTimer.
        dismissResendTimer()
        displayResendButton()
        enableResendButton()
    }

    /* timer - End */

    /* resend button animation - Start */

    private fun displayResendButton() {
        // Visibility is changed only in the end action, 150 ms later; the view check skips binding
        // access if the view was destroyed during the animation.
        binding.buttonFragmentAuthorizationSmsResend.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.withEndAction {
                view?.let { binding.buttonFragmentAuthorizationSmsResend.visibility = View.VISIBLE }
            }?.duration = ANIMATION_DURATION_IN_MILLIS
    }

    private fun dismissResendButton() {
        // Shrinks to zero scale, then sets GONE so the button no longer takes layout space.
        binding.buttonFragmentAuthorizationSmsResend.animate()
            ?.scaleX(0f)
            ?.scaleY(0f)
            ?.withEndAction {
                view?.let { binding.buttonFragmentAuthorizationSmsResend.visibility = View.GONE }
            }?.duration = ANIMATION_DURATION_IN_MILLIS
    }

    private fun displayResendProgress() {
        // Same scale-then-visibility pattern as the resend button, applied to its progress view.
        binding.progressFragmentAuthorizationSmsSend.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.withEndAction {
                view?.let { binding.progressFragmentAuthorizationSmsSend.visibility = View.VISIBLE }
            }?.duration = ANIMATION_DURATION_IN_MILLIS
    }

    private fun dismissResendProgress() {
        binding.progressFragmentAuthorizationSmsSend.animate()
            ?.scaleX(0f)
            ?.scaleY(0f)
            ?.withEndAction {
                view?.let { binding.progressFragmentAuthorizationSmsSend.visibility = View.GONE }
            }?.duration = ANIMATION_DURATION_IN_MILLIS
    }


    /* resend button animation - End */

    /* incorrect code status - Start */

    private fun displayIncorrectCodeStatus() {
        // Shakes the PIN field and marks it as erroneous, then rebuilds the approve label as two
        // lines.
        val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shaking)
        binding.pinedittextFragmentAuthorizationSms.startAnimation(animation)
        binding.pinedittextFragmentAuthorizationSms.initializeErrorState(true)
        binding.textviewFragmentAuthorizationSmsApproveText.text = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_action)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.choco_color2)),
                0,
                length,
                0
            )
            // The wrong-code hint goes on a second line below the action text, with its own color
            // and size.
            append("\n")
            append(getInvalidCodeSpannable())
        }
    }

    private fun getInvalidCodeSpannable(): SpannableStringBuilder {
        return SpannableStringBuilder(getString(R.string.fragment_authorization_sms_incorrect)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.choco_color_incorrect_text)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun dismissIncorrectCodeStatus() {
        binding.pinedittextFragmentAuthorizationSms.initializeErrorState(false)
        // Restores the single-line start label, which removes the wrong-code line that
        // displayIncorrectCodeStatus appended.
        binding.textviewFragmentAuthorizationSmsApproveText.text = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_start)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.choco_color2)),
                0,
                length,
                0
            )
        }
    }

    /* incorrect code status - End */

    // region Analytics
    fun initiateFirebaseAuthEvents() {
        AppsFlyerHelper.sendLoginEvent(requireContext())
    }
    // endregion

    /* approve button progress - Start */

    private fun displayApproveProgress(loading: Boolean) {
        // Hides the keyboard on every phone verification result, not only while loading.
        view?.let { it.hideKeyboard() }
        if(loading)
            AnimationHelper.animationButtonMorph(binding.relativelayoutFragmentAuthorizationSmsApprove, binding.progressbarFragmentAuthorizationSmsApprove)
        else
            AnimationHelper.revealButton(binding.relativelayoutFragmentAuthorizationSmsApprove, binding.progressbarFragmentAuthorizationSmsApprove, requireContext())
    }

    /* approve button progress - End */

    /* resend button enabling - Start */

    private fun disableResendButton() {
        binding.buttonFragmentAuthorizationSmsResend.isEnabled = false
        // Disabling also grays the text, because isEnabled alone may not change the look of a
        // custom-colored button.
        binding.buttonFragmentAuthorizationSmsResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.choco_color_filter_button))
    }

    private fun enableResendButton() {
        binding.buttonFragmentAuthorizationSmsResend.isEnabled = true
        binding.buttonFragmentAuthorizationSmsResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.choco_color_phone_sms_resend))
    }

    /* resend button enabling - End */

    /* resend timer - Start */

    private fun dismissResendTimer() {
        binding.textviewFragmentAuthorizationSmsSendTimer.visibility = View.INVISIBLE
    }

    private fun displayResendTimer() {
        binding.textviewFragmentAuthorizationSmsSendTimer.visibility = View.VISIBLE
    }

    /* resend timer - End */

    /* code from body - Start */

    private fun initiateExtractCode(): String {
        // Returns an empty string when the field has no text, so the length check below fails
        // instead of throwing.
        return binding.pinedittextFragmentAuthorizationSms.text?.toString() ?: String.empty()
    }

    private fun initiateFreeze() {
        if(initiateExtractCode().length == PIN_CODE_LENGTH) {
            // The confirmation event is logged only when a full-length code is actually sent.
            AnalyticsEventsHelper.smsConfirm()
            // Sends the typed code and the device id; the result comes back through
            // freezeUserState to handleFreezeUser.
            viewModel.freeze(binding.pinedittextFragmentAuthorizationSms.text.toString(), getDeviceId(requireContext()))
        } else {
            disableApproveButton()
            // A manual tap with a short code shows the wrong-code state without calling the
            // server.
            displayIncorrectCodeStatus()
        }
    }

    /* code from body - End */

    /* code from sms - Start */

    override fun onOTPReceived(otp: String) {
        // Setting the text triggers the watcher, so a four-character OTP is submitted
        // automatically.
        binding.pinedittextFragmentAuthorizationSms.setText(otp)
    }

    override fun onOTPTimeOut() {
        // Goes through displayErrorMessage, so it shakes the field only if this text equals the
        // incorrect-code string.
        displayErrorMessage(getString(R.string.fragment_authorization_sms_otp_timeout))
    }

    /* code from sms - End */

    /* sms retriever & listener - Start */

    override fun onStart() {
        super.onStart()
        startSMSReceiver()
    }

    override fun onStop() {
        super.onStop()
        stopSMSReceiver()
    }

    private fun initializeSMSListener() {
        smsRetrieverHelper.initiateListenSMS()
    }

    private fun startSMSReceiver() {
        smsBroadcastReceiver.initializeOTPInterface(this)
        // Exported so the SMS Retriever broadcast, which Google Play services sends from another
        // process, can reach this receiver.
        ContextCompat.registerReceiver(requireContext(), smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED)
    }

    private fun stopSMSReceiver() {
        // Pairs with the registration in onStart; each start registers once and each stop
        // unregisters once.
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    /* sms retriever & listener - End */

    /* approve button enabling - Start */

    private fun enableApproveButton() {
        val background: Drawable? = binding.relativelayoutFragmentAuthorizationSmsApprove.background
        // SRC_IN tints the whole background to the color, which gives the enabled look; the layout
        // stays clickable in both states.
        background?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.choco_color3), PorterDuff.Mode.SRC_IN)
    }

    private fun disableApproveButton() {
        val background: Drawable? = binding.relativelayoutFragmentAuthorizationSmsApprove.background
        background?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.choco_color_gray), PorterDuff.Mode.SRC_IN)
    }

    /* approve button enabling - End */

    /* keyboard visibility state interface (displaying approving button above the keyboard) - Start */

    override fun keyboardAppear() {
        val params: ConstraintLayout.LayoutParams? = binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams as ConstraintLayout.LayoutParams?
        params?.verticalBias = 0f
        // Reassigning the params asks the layout to apply the changed bias.
        binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams = params
    }

    override fun keyboardDisappear() {
        val params: ConstraintLayout.LayoutParams? = binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams as ConstraintLayout.LayoutParams?
        params?.verticalBias = 1f
        binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams = params
    }

    /* keyboard visibility state interface (displaying approving button above the keyboard) - End */

}
