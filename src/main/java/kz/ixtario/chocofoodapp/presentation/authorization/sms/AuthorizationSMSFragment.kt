/*
 * Runs the SMS step of phone sign-in. When the view is created it asks the activity-scoped view
 * model to send a code to the phone from the arguments. It then runs a one-minute countdown during
 * which the resend button stays hidden and disabled. The four-character code is typed into the pin
 * field or filled in by the SMS Retriever receiver, which is registered between onStart and
 * onStop. Once the field holds four characters, verification is sent without a tap. View model
 * results arrive through observers that switch progress, error and timer states; a successful
 * profile result finishes the host activity, and a blocked user gets an account-restoration
 * dialog.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import com.google.android.gms.auth.api.phone.SmsRetriever

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.core.KeyboardVisibilityInterface
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentAuthorizationSmsBinding
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse
import kz.ixtario.chocofoodapp.domain.models.ChocoAccStatus
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.sms.OTPReceiveInterface
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Implements the timer, keyboard and OTP callback interfaces so that TimerHelper, the keyboard
 * watcher and SMSBroadcastReceiver can call back into this fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class AuthorizationSMSFragment :
    Hilt_AuthorizationSMSFragment(R.layout.fragment_authorization_sms), ITimerTickInterface,
    KeyboardVisibilityInterface, OTPReceiveInterface {

    companion object {
        /**
         * Exact length required: only text of exactly this length turns the approve button on and
         * triggers verification, both in validatePinCode and in initiateApprovePhone.
         */
        private const val PIN_CODE_LENGTH = 4
        /**
         * 1 * 60 * 1000 = 60000 ms; with the 1000 ms interval below, the timer ticks about sixty
         * times before onFinish shows the resend button.
         */
        private const val TIMER_TOTAL_TIME_IN_MILLIS = 1 * 60 * 1000L //1min
        private const val TIMER_COUNTDOWN_INTERVAL_IN_MILLIS = 1000L
        private const val ANIMATION_DURATION_IN_MILLIS = 150L
        /**
         * Compared for exact equality with a failed verification's exception message; a match only
         * shakes the field and shows the inline error, while any other message also goes through
         * displayErrorMessage and a snackbar.
         */
        private const val INVALID_CREDENTIALS = "неверные учетные данные"
    }

    /**
     * Scoped to the host activity, so its state outlives this fragment's view, and observers are
     * attached again on each onViewCreated.
     */
    private val viewModel: AuthorizationSMSFragmentViewModel by activityViewModels()
    private val binding by viewBindingWithBinder(FragmentAuthorizationSmsBinding::bind)
    /**
     * Set from arguments in onCreate; stays an empty string when the key is absent, and that value
     * is still passed to requestSMSCode and verifyPhone.
     */
    private var phone = ""
    /**
     * Built when the fragment is constructed, with this fragment as tick listener, so the same
     * instance is reused across view recreations and restarted by startTimer.
     */
    private val timer = TimerHelper(TIMER_TOTAL_TIME_IN_MILLIS, TIMER_COUNTDOWN_INTERVAL_IN_MILLIS, this)

    @Inject
    lateinit var smsBroadcastReceiver : SMSBroadcastReceiver
    @Inject
    lateinit var smsRetrieverHelper: SMSRetrieverHelper

    /**
     * Hides both the countdown text and the resend button before asking for a code; the result
     * handlers then bring back either the timer (startTimer) or the button (on failure).
     */
    private fun requestCode() {
        dismissResendTimer()
        dismissResendButton()
        viewModel.requestSMSCode(phone)
    }

    private fun initializeListeners() {
        binding.buttonFragmentAuthorizationSmsResend.setOnClickListener { requestCode() }
        binding.relativelayoutFragmentAuthorizationSmsApprove.setOnClickListener { initiateApprovePhone() }
        // Every change to the field goes through validatePinCode, including setText from
        // onOTPReceived, so a code read from SMS is verified automatically.
        binding.pinedittextFragmentAuthorizationSms.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePinCode(s)
            }
        })
        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    /**
     * Clears any error state on every edit, so a previous incorrect-code message disappears as
     * soon as the user changes a digit. Typing the fourth digit enables the approve button and
     * sends verification; three or five characters leave it grey.
     */
    private fun validatePinCode(s: Editable?) {
        dismissIncorrectCodeStatus()
        if (s != null && s.toString().length == PIN_CODE_LENGTH) {
            enableApproveButton()
            initiateApprovePhone()
        }
        else disableApproveButton()
    }

    private fun initializeArguments() {
        // The code reads the phone under this argument key; a missing bundle or key yields an
        // empty string.
        phone = arguments?.getString("KEY_AUTHORIZATION_PHONE") ?: ""
    }

    private fun initializeSubtitlePhoneDescription() {
        binding.textviewFragmentAuthorizationSmsDescription.text = getString(R.string.fragment_authorization_sms_subtitle, phone)
    }

    /**
     * Shows the shake and inline error only when the message equals the incorrect-code string
     * resource; the snackbar is shown for every message.
     */
    private fun displayErrorMessage(message: String) {
        if (message == getString(R.string.fragment_authorization_sms_incorrect_error))
            displayIncorrectCodeStatus()
        showSnackbar(message)
    }

    private fun subscribeToObservers() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.requestPhoneVerificationState.observeEvent(
            viewLifecycleOwner,
            ::handleRequestPhoneVerification
        )
        viewModel.phoneVerificationState.observeEvent(
            viewLifecycleOwner,
            ::handlePhoneVerification
        )
        viewModel.userProfileState.observeEvent(
            viewLifecycleOwner,
            ::handleUserProfile
        )
    }

    /**
     * Loading results are ignored; a success closes the screen through returnWithResult.
     */
    internal fun handleUserProfile(result: Result<UserProfile>) {
        when (result) {
            is Success -> returnWithResult()
            is Failed -> {
                // A blocked-user failure carries the server's block response, which is handed to
                // the restoration dialog instead of showing a snackbar.
                if (result.exception is BlockedUserException)
                    showUnfreezeDialog(result.exception.response)
                else
                    showSnackbar(result.exception.message ?: getString(R.string.something_went_wrong_error))
            }
            else -> {}
        }
    }

    private fun showUnfreezeDialog(blockUserResponse: BlockUserResponse){
        AccountRestorationDialog.newInstance(blockUserResponse)
            .show(childFragmentManager,null)
    }

    /**
     * Runs before the branch for every result, so Loading morphs the approve button into a
     * progress bar and Success or Failed reveal the button again; the keyboard is hidden each
     * time.
     */
    internal fun handlePhoneVerification(result: Result<VerifiedPhoneItem>) {
        displayApproveProgress(result is Loading)
        when (result) {
            is Success -> {
                // A success here only sends the login analytics event; leaving the screen happens
                // when userProfileState reports success.
                initiateFirebaseAuthEvents()
            }
            is Failed ->
                when (result.exception.message) {
                    INVALID_CREDENTIALS -> displayIncorrectCodeStatus()
                    else -> displayErrorMessage(result.exception.message ?: getString(R.string.something_went_wrong_error))
                }
            else -> {}
        }
    }

    /**
     * On failure the resend button is shown at once, without a countdown, so the user can retry
     * immediately.
     */
    internal fun handleRequestPhoneVerification(result: Result<IxtarioAccount>) {
        when (result) {
            is Success -> handleChocoAccount(result.data)
            is Failed -> {
                showSnackbar(result.exception.message ?: getString(R.string.something_went_wrong_error))
                displayResendButton()
            }
            else -> {}
        }
    }

    /**
     * Both branches start the countdown, so a non-SUCCESS status still enforces the one-minute
     * wait; only SUCCESS stores the account's hash in the view model and starts SMS listening.
     */
    private fun handleChocoAccount(chocAcc: IxtarioAccount){
        when(chocAcc.status){
            ChocoAccStatus.SUCCESS -> {
                viewModel.setChocoHashCode(chocAcc)
                initializeSMSListener()
                startTimer()
            }
            else ->{
                showSnackbar(chocAcc.message ?: getString(R.string.something_went_wrong_error))
                startTimer()
            }
        }
    }

    /**
     * Drives the small progress indicator next to the resend button while a code request is
     * running.
     */
    internal fun handleLoading(isLoading: Boolean) {
        if (isLoading) displayResendProgress()
        else dismissResendProgress()
    }

    /**
     * Hides the activity's centred toolbar; the title argument is not used.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Arguments are read here so that phone is already set when onViewCreated builds the subtitle
     * and requests a code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    /**
     * Observers are attached before requestCode so its result reaches the handlers. Each new view
     * sends a fresh code request, and the approve button starts grey because the field is empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToObservers()
        initializeSubtitlePhoneDescription()
        initializeListeners()
        requestCode()
        disableApproveButton()
    }

    /**
     * The timer is cancelled before the view goes away, so ticks stop writing to the binding once
     * the view is destroyed.
     */
    override fun onDestroyView() {
        stopTimer()
        super.onDestroyView()
    }

    override fun initializeFragmentTag() : String = AuthorizationSMSFragment::class.java.name

    /**
     * Cancelling before starting makes a repeated call restart from the full minute instead of
     * running two countdowns.
     */
    private fun startTimer() {
        disableResendButton()
        displayResendTimer()
        dismissResendButton()
        timer.cancel()
        timer.start()
    }

    private fun stopTimer() {
        timer.cancel()
    }

    /**
     * The activity's result code is set only when it is non-null; the activity is finished in both
     * cases.
     */
    private fun returnWithResult(){
        (activity as AuthorizationActivity).authorizationResultCode?.let { code ->
            activity?.setResult(code)
        }
        activity?.finish()
    }

    /**
     * Only the seconds string is written into the timer text; hours and minutes are ignored.
     */
    override fun onTick(hours: String, minutes: String, seconds: String) {
        binding.textviewFragmentAuthorizationSmsSendTimer.text =
            getString(R.string.fragment_authorization_sms_send_timer, seconds)
    }

    /**
     * Returns early once the fragment is destroyed. Otherwise it swaps the countdown text for an
     * enabled resend button.
     */
    override fun onFinish() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        dismissResendTimer()
        displayResendButton()
        enableResendButton()
    }

    /**
     * Scales the button up over 150 ms and makes it VISIBLE in the end action; the view check
     * skips that step if the view was destroyed before the animation ended.
     */
    private fun displayResendButton() {
        binding.buttonFragmentAuthorizationSmsResend.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.withEndAction action@{
                if (this.view == null) return@action
                binding.buttonFragmentAuthorizationSmsResend.visibility = View.VISIBLE
            }
            ?.setDuration(ANIMATION_DURATION_IN_MILLIS)
    }

    /**
     * Shrinks the button to zero scale and sets it GONE only when the animation ends, again
     * skipped if the view no longer exists.
     */
    private fun dismissResendButton() {
        binding.buttonFragmentAuthorizationSmsResend.animate()
            ?.scaleX(0f)
            ?.scaleY(0f)
            ?.withEndAction action@{
                if (this.view == null) return@action
                binding.buttonFragmentAuthorizationSmsResend.visibility = View.GONE
            }
            ?.setDuration(ANIMATION_DURATION_IN_MILLIS)
    }

    /**
     * Same scale-then-show pattern for the code-request progress indicator.
     */
    private fun displayResendProgress() {
        binding.progressFragmentAuthorizationSmsSend.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.withEndAction action@{
                if (this.view == null) return@action
                binding.progressFragmentAuthorizationSmsSend.visibility = View.VISIBLE
            }
            ?.setDuration(ANIMATION_DURATION_IN_MILLIS)
    }

    /**
     * Shrinks the progress indicator and sets it GONE when the animation ends.
     */
    private fun dismissResendProgress() {
        binding.progressFragmentAuthorizationSmsSend.animate()
            ?.scaleX(0f)
            ?.scaleY(0f)
            ?.withEndAction action@{
                if (this.view == null) return@action
                binding.progressFragmentAuthorizationSmsSend.visibility = View.GONE
            }
            ?.setDuration(ANIMATION_DURATION_IN_MILLIS)
    }

    /**
     * Shakes the pin field, switches it to its error look and rewrites the approve label as two
     * lines: the action text, then the smaller incorrect-code notice.
     */
    private fun displayIncorrectCodeStatus() {
        binding.pinedittextFragmentAuthorizationSms.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.shaking
            )
        )
        binding.pinedittextFragmentAuthorizationSms.initializeErrorState(true)
        binding.textviewFragmentAuthorizationSmsApproveText.text =
            SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_action))
                .apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.choco_color2
                            )
                        ), 0, length, 0
                    )
                }
                .append("\n")
                .append(getInvalidCodeSpannable())
    }

    /**
     * Builds the second line of the error label in the incorrect-text colour; AbsoluteSizeSpan(12,
     * true) sets its size to 12 dp.
     */
    private fun getInvalidCodeSpannable() = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_incorrect))
        .apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.choco_color_incorrect_text
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(12, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Restores the single-line start label and the normal field look; it runs on every text change
     * through validatePinCode.
     */
    private fun dismissIncorrectCodeStatus() {
        binding.pinedittextFragmentAuthorizationSms.initializeErrorState(false)
        binding.textviewFragmentAuthorizationSmsApproveText.text =
            SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_start))
                .apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.choco_color2
                            )
                        ), 0, length, 0
                    )
                }
    }

    /**
     * Sends only a login event through AppsFlyerHelper; requireContext throws if the fragment is
     * no longer attached.
     */
    fun initiateFirebaseAuthEvents(){
        val context = requireContext()
        AppsFlyerHelper.sendLoginEvent(context)
    }

    /**
     * The keyboard is hidden on every verification state, both when progress starts and when it
     * ends.
     */
    private fun displayApproveProgress(isLoading: Boolean) {
        view?.hideKeyboard()
        if (isLoading)
            AnimationHelper.animationButtonMorph(binding.relativelayoutFragmentAuthorizationSmsApprove, binding.progressbarFragmentAuthorizationSmsApprove)
        else
            AnimationHelper.revealButton(binding.relativelayoutFragmentAuthorizationSmsApprove, binding.progressbarFragmentAuthorizationSmsApprove, requireContext())
    }

    /**
     * Disabled state: clicks are blocked and the text gets the filter-button colour while the
     * countdown runs.
     */
    private fun disableResendButton(){
        binding.buttonFragmentAuthorizationSmsResend.isEnabled = false
        binding.buttonFragmentAuthorizationSmsResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.choco_color_filter_button))
    }

    private fun enableResendButton(){
        binding.buttonFragmentAuthorizationSmsResend.isEnabled = true
        binding.buttonFragmentAuthorizationSmsResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.choco_color_phone_sms_resend))
    }

    /**
     * INVISIBLE keeps the text's layout space, unlike the GONE used for the resend button.
     */
    private fun dismissResendTimer() {
        binding.textviewFragmentAuthorizationSmsSendTimer.visibility = View.INVISIBLE
    }

    private fun displayResendTimer() {
        binding.textviewFragmentAuthorizationSmsSendTimer.visibility = View.VISIBLE
    }

    /**
     * Returns an empty string when the field's text is null, so the length check below never sees
     * null.
     */
    private fun initiateExtractCode() = binding.pinedittextFragmentAuthorizationSms.text?.toString() ?: String.empty()

    /**
     * Called from the approve tap and from validatePinCode. With an incomplete code, for example
     * two digits when tapping approve, no request is sent; the button turns grey and the error
     * state is shown.
     */
    private fun initiateApprovePhone() {
        val isPinCodeComplete = initiateExtractCode().length == PIN_CODE_LENGTH
        if (isPinCodeComplete)
            viewModel.verifyPhone(
                phone,
                binding.pinedittextFragmentAuthorizationSms.text.toString(),
            getDeviceId(requireContext())
            )
        else if (!isPinCodeComplete) {
            disableApproveButton()
            displayIncorrectCodeStatus()
        }
    }

    /**
     * Setting the text fires the TextWatcher, which verifies the code when it has four characters.
     */
    override fun onOTPReceived(otp: String) {
        binding.pinedittextFragmentAuthorizationSms.setText(otp)
    }

    /**
     * Reports the retriever timeout through displayErrorMessage, so it appears as a snackbar.
     */
    override fun onOTPTimeOut() {
        displayErrorMessage(getString(R.string.fragment_authorization_sms_otp_timeout))
    }

    /**
     * The receiver is registered only while the fragment is started; onStop unregisters it, so the
     * two calls must stay paired.
     */
    override fun onStart() {
        super.onStart()
        startSMSReceiver()
    }

    override fun onStop() {
        super.onStop()
        stopSMSReceiver()
    }

    /**
     * Called only after a SUCCESS account status, so SMS listening starts after the code request
     * has been accepted.
     */
    private fun initializeSMSListener(){
        smsRetrieverHelper.initiateListenSMS()
    }

    /**
     * The OTP callback is set before registration, so a broadcast delivered right away already
     * reaches this fragment. The SEND_PERMISSION argument accepts broadcasts only from senders
     * holding that permission.
     */
    private fun startSMSReceiver(){
        smsBroadcastReceiver.initializeOTPInterface(this)
        // The SMS Retriever broadcast is sent by Play Services, so the receiver has to be exported
        ContextCompat.registerReceiver(
            requireContext(),
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun stopSMSReceiver(){
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    /**
     * SRC_IN tints the whole background with the active colour; a null background leaves the
     * button unchanged.
     */
    private fun enableApproveButton() {
        binding.relativelayoutFragmentAuthorizationSmsApprove.background?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.choco_color3
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Same tint in grey, which marks the approve button as inactive. It stays clickable, and
     * initiateApprovePhone still checks the length.
     */
    private fun disableApproveButton() {
        binding.relativelayoutFragmentAuthorizationSmsApprove.background?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.choco_color_gray
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * A vertical bias of 0 moves the approve button to the top of its constraint range while the
     * keyboard is shown; assigning the params back triggers a new layout.
     */
    override fun keyboardAppear() {
        val layoutParams =
            binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.verticalBias = 0f
        binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams = layoutParams
    }

    /**
     * A bias of 1 returns the button to the bottom of its constraint range once the keyboard
     * hides.
     */
    override fun keyboardDisappear() {
        val layoutParams =
            binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.verticalBias = 1f
        binding.relativelayoutFragmentAuthorizationSmsApprove.layoutParams = layoutParams
    }
}
