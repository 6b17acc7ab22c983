/*
 * Runs a two-step phone sign-in inside a full-height bottom sheet. The user enters a masked phone
 * number, an SMS code is requested (with a reCAPTCHA login token when the server enables it), and
 * a four-digit code, typed or filled in from an SMS broadcast, is sent for verification. When the
 * view is created, the fragment asks the view model for the reCAPTCHA setup. It reacts to
 * view-model results through event observers and switches the visible views between the phone and
 * code steps through the `state` field. A countdown gates the resend link, and fragment results
 * tell the host when the sheet closes or sign-in finishes.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.onesignal.OneSignal

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.focusAndShowKeyboard
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.show
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.checkPhoneWithMaskValidation
import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentNewAuthorizationBinding
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.AuthorizationData
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.fragments.LicenceFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.sms.OTPReceiveInterface
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId
import kz.ixtario.chocofoodapp.presentation.utils.views.MaskWatcher
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

/**
 * Receives countdown callbacks through ITimerTickInterface and SMS callbacks through
 * OTPReceiveInterface. Both write straight into the binding, so they must not fire after
 * onDestroyView.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewAuthorizationFragment : Hilt_NewAuthorizationFragment(), ITimerTickInterface, OTPReceiveInterface {

    /**
     * Scoped to this fragment by viewModels(), so pending requests and emitted results outlive a
     * configuration change of the view.
     */
    private val newAuthorizationViewModel: NewAuthorizationViewModel by viewModels()
    /**
     * Bound to the view inflated in onCreateView. It is usable only between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBindingWithBinder(FragmentNewAuthorizationBinding::bind)

    @Inject
    lateinit var errorEventsHelper: ErrorEventsHelper

    @Inject
    lateinit var smsBroadcastReceiver: SMSBroadcastReceiver

    /**
     * Tells which step is on screen. Focus handling, keyboard hiding and the early returns in both
     * transition methods branch on it.
     */
    enum class AuthorizationState {
        PHONE_NUMBER, SMS_CODE
    }

    companion object {
        private const val AUTHORIZATION_CLOSED = "AUTHORIZATION_CLOSED"
        private const val AUTHORIZATION_FINISHED = "AUTHORIZATION_FINISHED"
        /**
         * validateSMSCode sends the code for verification as soon as the input reaches exactly
         * this many characters.
         */
        private const val SMS_CODE_LENGTH = 4
        /**
         * MaskWatcher fills each # with a digit typed into the number field. The country code sits
         * in a separate view and is prefixed only when the full number is built.
         */
        private const val mask = "(###) ### ## ##"
    }

    /**
     * Assigned in initializeSMSListener during onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsRetrieverHelper: SMSRetrieverHelper
    /**
     * Holds the full country-code-plus-masked-number string once it passes validation or is
     * restored from the view model. It is null on the phone step, and resendSMSCode does nothing
     * while it is null.
     */
    private var phoneNumber: String? = null
    /**
     * Stays null while reCAPTCHA is disabled, still loading or failed to initialise. In that case
     * codes are requested without a token.
     */
    private var recaptchaClient: RecaptchaClient? = null
    private var state: AuthorizationState = AuthorizationState.PHONE_NUMBER
    /**
     * This initial 60 s / 1 s instance is never started; startTimer replaces it. Keeping a
     * non-null instance lets cancel() be called at any point.
     */
    private var timer: TimerHelper = TimerHelper(60000, 1000, this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because the dialog, and so its theme, is created before
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.RoundedDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_authorization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureBehaviourOfBottomSheet()
        setupStateObservers()
        setListeners()
        initializeSMSListener()

        // Shown while the reCAPTCHA setup loads. checkPhoneNumber returns early while the bar is
        // visible, so no number can be submitted until handleRecaptchaSiteToken hides it.
        binding.progressBar.show()
        newAuthorizationViewModel.getRecaptcha()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, attaching this fragment as the receiver's OTP callback before
        // registering the receiver.
        startSMSReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Returns focus to the field of the current step each time the sheet resumes.
        focusOnCurrentTextField()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Sent on every detach, including after a successful sign-in, where AUTHORIZATION_FINISHED
        // has already been sent before dismiss().
        setFragmentResult(AUTHORIZATION_CLOSED, bundleOf())
    }

    override fun onDestroyView() {
        // Cancelled first so no further onTick or onFinish reaches a binding that is being torn
        // down.
        timer.cancel()
        smsBroadcastReceiver.unsubscribe()
        activity?.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroyView()
    }

    private fun configureBehaviourOfBottomSheet() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val behavior: BottomSheetBehavior<FrameLayout> =
            ((dialog) as BottomSheetDialog).behavior

        // Together these open the sheet fully expanded at the top with no collapsed stop. Dragging
        // it down hides it instead of leaving it half-open.
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.expandedOffset = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initializeSMSListener() {
        // Created per view and immediately told to start listening, so that an incoming code can
        // reach the broadcast receiver registered in onStart.
        smsRetrieverHelper = SMSRetrieverHelper(requireContext())
        smsRetrieverHelper.initiateListenSMS()
    }

    private fun startSMSReceiver() {
        smsBroadcastReceiver.initializeOTPInterface(this@NewAuthorizationFragment)
        // Only broadcasts from senders holding SmsRetriever.SEND_PERMISSION are delivered. The
        // receiver is exported so Google Play services, a separate process, can reach it.
        ContextCompat.registerReceiver(
            requireContext(),
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun setupViews() {
        // Shows the phone keypad and a Go key, which phoneNumberActionHandler turns into a submit.
        binding.editTextPhoneNumber.inputType = InputType.TYPE_CLASS_PHONE
        binding.editTextPhoneNumber.imeOptions = EditorInfo.IME_ACTION_GO
        changeAgreementTextColor()
    }

    private fun setupStateObservers() {
        // Every observer is tied to viewLifecycleOwner, so the handlers stop with the view and
        // their binding access stays valid.
        newAuthorizationViewModel.phoneVerificationState.observeEvent(viewLifecycleOwner) {
            handlePhoneVerification(it)
        }

        newAuthorizationViewModel.smsCodeVerificationState.observeEvent(viewLifecycleOwner) {
            handleSMSCodeVerification(it)
        }

        newAuthorizationViewModel.userProfileState.observeEvent(viewLifecycleOwner) {
            handleUserProfileState(it)
        }

        newAuthorizationViewModel.recaptchaSiteTokenState.observeEvent(viewLifecycleOwner) {
            handleRecaptchaSiteToken(it)
        }

        newAuthorizationViewModel.phoneNumberState.observeEvent(viewLifecycleOwner) {
            handlePhoneNumber(it)
        }
    }

    private fun setListeners() {
        binding.phoneNumberContainer.setOnClickListener {
            binding.editTextPhoneNumber.focusAndShowKeyboard()
        }

        binding.buttonVerifyPhone.setOnClickListener {
            checkPhoneNumber()
        }

        // Typing can only turn the number to the valid colour. The invalid colour and shake appear
        // only on a failed submit in checkPhoneNumber.
        binding.editTextPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validatePhone(s)
            }

        })

        binding.editTextPhoneNumber.addTextChangedListener(MaskWatcher(mask))

        binding.editTextPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            phoneNumberActionHandler(actionId)
        }

        // Typing or pasting the last digit submits the code automatically. The screen has no
        // separate confirm button for this step.
        binding.pinEditTextSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validateSMSCode(s)
            }

        })

        // This link is made visible only by onFinish, after the countdown ends.
        binding.textViewRetryPhoneVerification.setOnClickListener {
            resendSMSCode()
        }

        binding.textViewChangeNumber.setOnClickListener {
            AnalyticsEventsHelper.authorizationChangeNumber()
            transitionIntoPhoneEnter()
        }
    }

    /**
     * requestFocus alone is used here; the keyboard is shown explicitly only by the container
     * click listener.
     */
    private fun focusOnCurrentTextField() {
        when (state) {
            AuthorizationState.PHONE_NUMBER -> binding.editTextPhoneNumber.requestFocus()
            AuthorizationState.SMS_CODE -> binding.pinEditTextSmsCode.requestFocus()
        }
    }

    /**
     * Hides the keyboard only by clearing focus from the current step's field.
     */
    private fun hideKeyboard() {
        when (state) {
            AuthorizationState.PHONE_NUMBER -> binding.editTextPhoneNumber.clearFocus()
            AuthorizationState.SMS_CODE -> binding.pinEditTextSmsCode.clearFocus()
        }
    }

    private fun showError(message: String?) {
        (dialog as BottomSheetDialog).findViewById<View>(android.R.id.content)?.showSnackbar(
            message ?: getString(R.string.something_went_wrong_error)
        )
    }

    private fun checkPhoneNumber() {
        // The progress bar acts as the busy flag, so repeated taps or Go presses during a request
        // are ignored.
        if (binding.progressBar.isShown) {
            return
        }
        val phoneNumber =
            "${binding.textViewCountryCode.text} ${binding.editTextPhoneNumber.text?.toString()}"
        if (phoneNumber.checkPhoneWithMaskValidation()) {
            AnalyticsEventsHelper.smsSend()
            this.phoneNumber = phoneNumber
            // The first SMS request goes through the same path as a resend once phoneNumber is
            // set.
            resendSMSCode()
        } else {
            displayPhoneNumber(false)
        }
    }

    /**
     * Only turns the text valid-coloured. An invalid result leaves the current colour unchanged.
     */
    private fun validatePhone(phoneNumber: Editable?) {
        val phone = "${binding.textViewCountryCode.text} ${phoneNumber.toString()}"
        val isValid = phone.checkPhoneWithMaskValidation()
        if (isValid) {
            displayPhoneNumber(true)
        }
    }

    private fun displayPhoneNumber(isValid: Boolean) {
        val color = if (isValid) requireContext().getColor(R.color.primary_dark)
        else requireContext().getColor(R.color.choco_color3)
        binding.editTextPhoneNumber.setTextColor(color)
        binding.textViewCountryCode.setTextColor(color)
        // Both views shake together so the country code and number read as one invalid field.
        if (!isValid) {
            binding.editTextPhoneNumber.startAnimation(
                AnimationUtils.loadAnimation(requireContext(), R.anim.shaking)
            )
            binding.textViewCountryCode.startAnimation(
                AnimationUtils.loadAnimation(requireContext(), R.anim.shaking)
            )
        }
    }

    private fun changeAgreementTextColor() {
        val licenseText = resources.getText(R.string.fragment_authorization_license_agreement)
        // The string resource must contain annotation tags, otherwise getText returns a plain
        // String and this cast throws ClassCastException.
        val spannedText = licenseText as SpannedString
        val annotations: Array<Annotation> =
            spannedText.getSpans(0, spannedText.length, Annotation::class.java)

        val spannableString = SpannableString(spannedText)
        // Each annotation whose value is "license" or "agreement" gets a ClickableSpan over the
        // same character range. Annotations with other keys or values are left as plain text.
        for (annotation in annotations) {
            if (annotation.key == "value") {
                val value = annotation.value
                if (value == "license") {
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            initiateLicenseFragmentTransition()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color =
                                this@NewAuthorizationFragment.resources.getColor(R.color.choco_color3)
                        }

                    }, spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (value == "agreement") {
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            initiateAgreementFragmentTransition()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color =
                                this@NewAuthorizationFragment.resources.getColor(R.color.choco_color3)
                        }

                    }, spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        binding.textViewLicenseAgreement.apply {
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

    private fun initiateAgreementFragmentTransition() {
        // Opens the rules page in a web view hosted by FragmentContainerActivity, with a "pk"
        // query parameter of 1 appended to the address.
        FragmentContainerActivity.start(requireActivity(),
            CommonWebViewFragment::class.java,
            CommonWebViewFragment.getBundle(Uri.parse("https://food-app.example/rules-mobile/")
                .buildUpon()
                .appendQueryParameter("pk", "1")
                .toString())
        )
    }

    private fun initiateLicenseFragmentTransition() {
        // Focus is cleared first so the keyboard does not stay over the child licence dialog.
        hideKeyboard()
        LicenceFragment()
            .show(childFragmentManager, LicenceFragment::class.simpleName)
    }

    private fun phoneNumberActionHandler(actionID: Int): Boolean {
        // Returning true consumes the Go action. Every other action returns false and falls
        // through to the default editor handling.
        return when (actionID) {
            EditorInfo.IME_ACTION_GO -> {
                checkPhoneNumber()
                true
            }
            else -> false
        }
    }

    internal fun handlePhoneVerification(result: Result<Unit>) {
        // Hides the progress bar for both outcomes. On success it enters the code step with a full
        // 60 s countdown, or restarts the countdown if that step is already showing.
        binding.progressBar.hide(false)
        if (result is Success) {
            transitionIntoSMSCodeVerification()
        } else if (result is Failed) {
            showError(result.exception.message)
        }
    }

    /**
     * Only failures are handled here. After a successful code check, the signed-in result arrives
     * through userProfileState.
     */
    internal fun handleSMSCodeVerification(result: Result<VerifiedPhoneItem>) {
        binding.progressBar.hide(false)
        if (result is Failed) {
            showError(result.exception.message)
        }
    }

    internal fun handleUserProfileState(result: Result<UserProfile>) {
        binding.progressBar.hide(false)
        // On success, analytics identifiers are set before the host is told sign-in finished and
        // the sheet is dismissed.
        if (result is Success) {
            initiateAnalytics(result.data)
            setFragmentResult(AUTHORIZATION_FINISHED, bundleOf())
            dismiss()
        } else if (result is Failed) {
            // A blocked account opens the restoration dialog instead of a snackbar.
            if (result.exception is BlockedUserException) {
                showUnfreezeDialog(result.exception.response)
            } else {
                showError(
                    result.exception.message
                        ?: getString(R.string.something_went_wrong_error)
                )
            }
        }
    }

    internal fun handlePhoneNumber(authorizationData: AuthorizationData) {
        phoneNumber = authorizationData.phoneNumber
        // createAt is treated as a millisecond timestamp of the earlier SMS request. For example,
        // 45,000 ms elapsed gives a 15,000 ms countdown. 70,000 ms elapsed gives null, which
        // startTimer turns into a fresh 60,000 ms.
        val left = Date().time - authorizationData.createAt
        transitionIntoSMSCodeVerification(if (left > 60000) null else 60000 - left)
    }

    internal fun handleRecaptchaSiteToken(result: Result<RecaptchaInfo>) {
        if (result is Success) {
            // When enabled, the client is built asynchronously. Only after it exists is the view
            // model asked for a saved hash and number, which may emit phoneNumberState and restore
            // the code step.
            if(result.data.data.attributes.isEnabled){
                viewLifecycleOwner.lifecycleScope.launch {
                    Recaptcha.getClient(requireActivity().application, result.data.data.attributes.siteToken)
                    .onSuccess {
                        // The view != null check keeps the binding from being touched if the view
                        // is gone when the client call returns.
                        if(view != null) {
                            binding.progressBar.hide(false)
                            recaptchaClient = it
                            newAuthorizationViewModel.checkSavedHashAndPhoneNumber()
                        }

                    }.onFailure {
                        errorEventsHelper.captureError(it.message ?: "Ошибка Recaptcha", HashMap(), code = 4000)
                        if(view != null) {
                            binding.progressBar.hide(false)
                            showError(
                                it.message ?: getString(R.string.something_went_wrong_error)
                            )
                        }
                    }
                }
            } else {
                // With reCAPTCHA disabled the progress bar is only hidden, and
                // checkSavedHashAndPhoneNumber is not called on this path.
                binding.progressBar.hide(false)
            }

        } else if (result is Failed) {
            binding.progressBar.hide(false)
            showError(
                result.exception.message ?: getString(R.string.something_went_wrong_error)
            )
        } else {
            // Any result that is neither Success nor Failed is shown as the generic error.
            binding.progressBar.hide(false)
            showError(getString(R.string.something_went_wrong_error))
        }
    }

    private fun transitionIntoSMSCodeVerification(leftTime: Long? = null) {
        // The countdown restarts on every call, including resends while already on the code step.
        // The early return below then skips the view swap.
        startTimer(leftTime)
        if (state == AuthorizationState.SMS_CODE) {
            return
        }
        state = AuthorizationState.SMS_CODE
        binding.phoneNumberContainer.visibility = View.INVISIBLE
        binding.buttonVerifyPhone.visibility = View.INVISIBLE
        binding.pinEditTextSmsCode.visibility = View.VISIBLE
        binding.textViewRetryTimer.visibility = View.VISIBLE
        binding.textViewLicenseAgreement.visibility = View.INVISIBLE
        binding.textViewChangeNumber.visibility = View.VISIBLE
        binding.textViewAuthorizationTitle.text =
            getString(R.string.fragment_authotization_enter_sms_title)
        binding.textViewAuthorizationDescription.text =
            getString(R.string.fragment_authorization_sms_code_description, phoneNumber)
        binding.pinEditTextSmsCode.requestFocus()
    }

    private fun transitionIntoPhoneEnter() {
        if (state == AuthorizationState.PHONE_NUMBER) {
            return
        }
        // Resets the number, countdown and saved view-model data so a later restore cannot bring
        // back the old number.
        binding.editTextPhoneNumber.text?.clear()
        timer.cancel()
        phoneNumber = null
        newAuthorizationViewModel.clearAuthorizationData()
        state = AuthorizationState.PHONE_NUMBER
        binding.phoneNumberContainer.visibility = View.VISIBLE
        binding.buttonVerifyPhone.visibility = View.VISIBLE
        binding.pinEditTextSmsCode.visibility = View.INVISIBLE
        binding.textViewRetryTimer.visibility = View.INVISIBLE
        binding.textViewLicenseAgreement.visibility = View.VISIBLE
        binding.textViewChangeNumber.visibility = View.INVISIBLE
        binding.textViewAuthorizationTitle.text =
            getString(R.string.fragment_authorization_phone_auth_title)
        binding.textViewAuthorizationDescription.text =
            getString(R.string.fragment_authorization_phone_description)
        binding.editTextPhoneNumber.requestFocus()
    }

    private fun resendSMSCode() {
        // Does nothing until a valid number is stored. The progress bar shown here is hidden by
        // handlePhoneVerification or by the failure branch below.
        if (phoneNumber != null) {
            binding.progressBar.show()
            viewLifecycleOwner.lifecycleScope.launch {
                val client = recaptchaClient
                if (client == null) {
                    // Without a reCAPTCHA client the code is requested with a null token.
                    newAuthorizationViewModel.sendSMSCodeForPhone(phoneNumber!!, null)
                    return@launch
                }
                client.execute(RecaptchaAction.LOGIN)
                .onSuccess { token ->
                    val phone = phoneNumber
                    if (phone == null) {
                        binding.progressBar.hide(false)
                        return@onSuccess
                    }
                    newAuthorizationViewModel.sendSMSCodeForPhone(phone, token)
                }.onFailure {
                    errorEventsHelper.captureError(it.message ?: "Ошибка Recaptcha", HashMap(), code = 4000)
                    if(view != null) {
                        binding.progressBar.hide(false)
                        showError(
                            it.message ?: getString(R.string.something_went_wrong_error)
                        )
                    }
                }
            }
        }
    }

    private fun startTimer(leftTime: Long? = null) {
        // The resend link stays hidden until onFinish, so a new request can only be made after the
        // countdown ends.
        binding.textViewRetryPhoneVerification.visibility = View.INVISIBLE
        timer = TimerHelper(leftTime ?: 60000, 1000, this@NewAuthorizationFragment)
        timer.start()
    }

    override fun onTick(hours: String, minutes: String, seconds: String) {
        // Only the seconds argument is shown; hours and minutes are ignored.
        binding.textViewRetryTimer.text =
            getString(R.string.fragment_authorization_retry_phone_verification_timer, seconds)
    }

    override fun onFinish() {
        binding.textViewRetryPhoneVerification.visibility = View.VISIBLE
        binding.textViewRetryTimer.text =
            getString(R.string.fragment_authorization_retry_phone_verification_question)
    }

    override fun onOTPReceived(otp: String) {
        // Setting the text fires the code watcher, so a four-character OTP is submitted without
        // user action.
        binding.pinEditTextSmsCode.setText(otp)
    }

    override fun onOTPTimeOut() {
        showSnackbar(getString(R.string.fragment_authorization_sms_otp_timeout), Gravity.TOP)
    }

    private fun validateSMSCode(code: Editable?) {
        // Requires exactly four characters. Deleting and retyping the last digit submits again,
        // each time with the device id attached.
        if (code != null && code.length == SMS_CODE_LENGTH) {
            binding.progressBar.show()
            newAuthorizationViewModel.verifyPhoneWithSMSCode(
                code.toString(),
                getDeviceId(requireContext())
            )
        }
    }

    private fun showUnfreezeDialog(blockUserResponse: BlockUserResponse) {
        AccountRestorationDialog.newInstance(blockUserResponse)
            .show(childFragmentManager, AccountRestorationDialog::class.simpleName)
    }

    private fun initiateAnalytics(userProfile: UserProfile) {
        // Passes the signed-in user id to Amplitude and OneSignal, and sends an AppsFlyer login
        // event.
        AppsFlyerHelper.sendLoginEvent(requireContext())
        AnalyticsEventsHelper.ixtaRioAmplitude.setUserId(userProfile.userId)
        OneSignal.login(userProfile.userId.toString())
    }
}
