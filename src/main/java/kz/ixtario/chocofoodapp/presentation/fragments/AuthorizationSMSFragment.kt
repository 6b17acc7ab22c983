/*
 * Runs the phone-verification step of sign-in. The user enters a four-character SMS code, either
 * by typing it or by having an incoming SMS fill it in, and the fragment submits it for
 * verification. onCreate reads the phone argument, registers a keyboard listener and injects the
 * presenter. onViewCreated then attaches the presenter, fills in the subtitle, reads the display
 * metrics, wires the listeners and requests the first code. The presenter reaches the many
 * contract view methods below through attach(this). Every change to the PIN field goes through
 * afterTextChanged, so a typed code and an SMS-filled code both end in initiateApprovePhone.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerApplicationComponent
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationSMSFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.AuthorizationLoaderDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.sms.OTPReceiveInterface
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationSMSFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar
import kz.ixtario.chocofoodapp.presentation.views.PinEditText

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class AuthorizationSMSFragment : BaseFragment(), AuthorizationSMSFragmentContract.View, ITimerTickInterface, View.OnClickListener, TextWatcher, OTPReceiveInterface {

    /**
     * Phone number read from the arguments, or an empty string when it is absent. It is used for
     * the subtitle, the code request, the verification call and the arguments of the accounts
     * screen.
     */
    var phone = ""
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Created with 60000 ms, 1000 ms and this fragment as the tick listener, which receives onTick
     * and onFinish below.
     */
    var timer = TimerHelper(60000L, 1000L, this)
    /**
     * Filled only by repositoryComponent.inject in initializeDependencies, so it must not be read
     * before onCreate has run that step.
     */
    @Inject lateinit var presenter: AuthorizationSMSFragmentPresenter
    /**
     * Taken from the application component in initializeDependencies. It is registered in onStart
     * and unregistered in onStop.
     */
    lateinit var smsBroadcastReceiver: SMSBroadcastReceiver
    lateinit var smsRetrieverHelper: SMSRetrieverHelper
    override fun setNewArgs(args: Bundle?) {}
    override fun initializeFragmentTag(): String = "javaClass"
    override fun isDrawerDisabled(): Boolean = false
    override fun dismissProgress() {}
    override fun canBeAddedMultipleTimes(): Boolean = false
    override fun initializeViews() {}
    override fun displayProgress() {}
    /**
     * One dialog instance is reused for every show and dismiss, which lets
     * dismissAuthorizationLoader check its isAdded state.
     */
    var loader = AuthorizationLoaderDialog()
    /**
     * Kept so onDestroy can remove the listener registered on the activity in
     * initializeKeyboardListener.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    //region INITIALIZING
    override fun initializeArguments() {
        phone = arguments?.getString(Constants.KEY_AUTHORIZATION_PHONE)?:""
    }
    /**
     * Builds two fresh components on each call. The application component supplies both SMS
     * helpers, and the repository component injects the presenter. onCreate calls this before any
     * view exists, so the presenter is ready by onViewCreated.
     */
    override fun initializeDependencies() {
        val applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(AppController.instance as Application)).build()
        val repositoryComponent = DaggerRepositoryComponent.builder()
                .repositoryModule(RepositoryModule())
                .databaseModule(DatabaseModule(context()))
                .build()
        smsRetrieverHelper = applicationComponent.initializeSMSRetrieverHelper()
        smsBroadcastReceiver = applicationComponent.initializeSMSBroadcastReceiver()
        repositoryComponent.inject(this)
    }

    override fun onOTPReceived(otp: String) {
        // Setting the text fires afterTextChanged. A four-character OTP therefore submits itself
        // with no tap. requireView throws if the fragment has no view at that moment.
        requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms).setText(otp)
    }

    /**
     * A timeout is shown to the user as an ordinary toast message.
     */
    override fun onOTPTimeOut() {
        val message = getString(R.string.fragment_authorization_sms_otp_timeout)
        displayMessage(message)
    }
    override fun displayMessage(message: String) {
        // The match is by exact text. Only a message equal to the incorrect-error string triggers
        // the analytics event and the shake and error styling; any other message just shows a
        // toast.
        if (message == getString(R.string.fragment_authorization_sms_incorrect_error)) {
            AnalyticsEventsHelper.phoneCodeIncorrect()
            displayIncorrectCodeStatus()
        }
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val view: View? = toast.view
        // toast.view can be null for plain text toasts on newer Android versions. In that case the
        // background tint is skipped and the default toast appears.
        view?.background?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_toast_message), PorterDuff.Mode.SRC_IN)
        toast.show()
    }
    /**
     * Never returns null. When the fragment is detached it falls back to the application context,
     * so resource and colour lookups still work.
     */
    override fun context(): Context = context ?: AppController.instance.applicationContext
    override fun initializeLayout(): Int = R.layout.fragment_authorization_sms
    override fun initializeDisplayMetrics() {
        displayMetrics = DisplayMetrics()
        // The filled metrics give dismissMainTitle its slide distance.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    }
    override fun initializeListeners() {
        // The resend button and the approve layout share onClick, which tells them apart by view
        // id.
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_fragment_authorization_sms_approve)?.setOnClickListener(this)
        // The text watcher on the PIN field drives button state, error clearing and automatic
        // submission.
        requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)?.addTextChangedListener(this)
    }
    override fun initializeSubtitlePhoneDescription() {
        val phoneDescription = getString(R.string.fragment_authorization_sms_subtitle, phone)
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_description)?.text = phoneDescription
    }
    /**
     * Runs on view creation and on every resend tap, so each request, the first one included, logs
     * a send-code event before the presenter call.
     */
    override fun initiateRequestCode() {
        AnalyticsEventsHelper.phoneSendCode()
        presenter.initiateRequestSMSCode(phone)
    }
    override fun initializeExperimentToolbar(title: String) {
        // The incoming title is ignored and an empty one is passed up. The toolbar is then made
        // transparent, with a tinted back icon that triggers back navigation.
        super.initializeExperimentToolbar("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.apply {
            setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
            setNavigationOnClickListener{activity?.onBackPressed()}
        }
    }
    override fun initializeToolbarShadow() = initiateToolbarShadowStatus(false)
    /**
     * Makes the shared activity toolbar the support action bar, clears its title, makes it
     * transparent and routes its back icon to mainActivity.onBackPressed.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = ""
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { mainActivity.onBackPressed() }
    }
    //endregion

    //region TIMER
    override fun onTick(hours: String, minutes: String, seconds: String) {
        // Only minutes and seconds reach the text; the hours value is dropped. For example, with
        // 45 s left the string is formatted with the minutes and seconds values of that tick.
        val phoneTimerDescription = getString(R.string.fragment_authorization_sms_send_timer, minutes, seconds)
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_send_timer)?.text = phoneTimerDescription
    }
    override fun onFinish() {
        // When the countdown ends, the timer label is hidden and the resend button becomes usable
        // again.
        dismissResendTimer()
        enableResendButton()
    }
    override fun initiateStartTimer() {
        // Resend stays disabled while the countdown is visible.
        disableResendButton()
        displayResendTimer()
        // The timer is cancelled first, so a call made while a countdown is running restarts it
        // rather than running alongside it.
        timer.cancel()
        timer.start()
    }
    /**
     * Also called from onDestroyView through timer.cancel, which stops ticks from reaching
     * requireView after the view is gone.
     */
    override fun initiateStopTimer() = timer.cancel()
    //endregion

    //region RESEND
    override fun displayResendButton() { requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.animate()?.scaleX(1f)?.scaleY(1f)?.withEndAction {requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.visibility = View.VISIBLE}?.setDuration(150) }
    /**
     * Scales the button to zero over 150 ms and only then sets GONE, so the layout collapses after
     * the animation ends.
     */
    override fun dismissResendButton() { requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.animate()?.scaleX(0f)?.scaleY(0f)?.withEndAction{requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.visibility = View.GONE}?.setDuration(150) }
    /**
     * The progress bar scales back to full size over 150 ms, and its visibility is set to VISIBLE
     * in the end action.
     */
    override fun displayResendProgress() { requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_sms_send)?.animate()?.scaleX(1f)?.scaleY(1f)?.withEndAction{requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_sms_send)?.visibility = View.VISIBLE}?.setDuration(150) }
    /**
     * Mirror of the line above: the bar shrinks to zero, then is set to GONE.
     */
    override fun dismissResendProgress() { requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_sms_send)?.animate()?.scaleX(0f)?.scaleY(0f)?.withEndAction{requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_sms_send)?.visibility = View.GONE}?.setDuration(150) }
    //endregion

    //region APPROVE PHONE
    override fun initiateReturnWithResult() {
        // Reports success to the host activity with the authorization result code and closes it,
        // which ends the whole sign-in flow here.
        activity?.setResult(Constants.AUTHORIZATION_RESULT_CODE)
        activity?.finish()
    }
    override fun initiateFirebaseAuthEvents() {
        // Both login events are sent with the same form label, "MOBILE_FORM", for the SMS sign-in
        // path.
        YandexMetricaHelper.sendLoginEvent("MOBILE_FORM")
        AppsFlyerHelper.sendLoginEvent()
    }
    override fun processCorrectCode() = AnalyticsEventsHelper.phoneCodeCorrect()
    override fun displayApproveProgress() {
        // The keyboard is hidden before the approve button morphs into its progress bar, so the
        // keyboard does not cover the animation.
        dismissKeyboard()
        val relativelayoutApprove = requireView().findViewById<RelativeLayout>(R.id.relativelayout_fragment_authorization_sms_approve)
        val progress = requireView().findViewById<ProgressBar>(R.id.progressbar_fragment_authorization_sms_approve)
        AnimationHelper.animationButtonMorph(relativelayoutApprove, progress)
    }
    override fun dismissApproveProgress() {
        val relativelayoutApprove = requireView().findViewById<RelativeLayout>(R.id.relativelayout_fragment_authorization_sms_approve)
        val progress = requireView().findViewById<ProgressBar>(R.id.progressbar_fragment_authorization_sms_approve)
        // Reverses the morph started in displayApproveProgress, bringing the button back in place
        // of the progress bar.
        AnimationHelper.revealButton(relativelayoutApprove,progress, context())
    }
    //endregion

    //region BUTTON ACTIONS
    override fun disableResendButton() {
        // Disabling also greys the label, so the resend state is visible as well as enforced.
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.setTextColor(ContextCompat.getColor(context(),
                R.color.choco_color_filter_button))
    }
    override fun enableResendButton() {
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.isEnabled = true
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_sms_resend)?.setTextColor(ContextCompat.getColor(context(),
                R.color.choco_color_phone_sms_resend))
    }
    override fun dismissResendTimer() {
        // INVISIBLE rather than GONE keeps the label's space, so nearby views do not shift when
        // the countdown ends.
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_send_timer)?.visibility = View.INVISIBLE
    }
    override fun displayResendTimer() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_send_timer)?.visibility = View.VISIBLE
    }
    /**
     * Returns an empty string when the field or its text is missing.
     */
    override fun initiateExtractCode() : String = requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)?.text?.toString()?:""

    /**
     * Reached from an approve tap and from afterTextChanged. Only a length of exactly 4 is sent
     * for verification. For example, "123" has length 3, so the button is greyed and the field
     * shakes with the error label; "1234" goes to the presenter along with the phone.
     */
    override fun initiateApprovePhone() {
        (requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)?.text?.toString()?.length ?: 0).let {
            if (it == 4) {
                val code = requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)?.text.toString()
                presenter.initiateVerifyPhone(phone, code)
            } else {
                initiateDisableApproveButton()
                displayIncorrectCodeStatus()
            }
        }
    }

    override fun startSMSReceiver() {
        // The callback is set before registering, so any broadcast delivered after registration
        // has an OTP target.
        smsBroadcastReceiver.initializeOTPInterface(this)
        // Listens for the Play services SMS Retriever broadcast action. It is paired with
        // stopSMSReceiver in onStop; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        activity?.registerReceiver(smsBroadcastReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
    }

    override fun stopSMSReceiver() {
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onClick(view: View?) {
        // Clicks from any other view id are ignored.
        when (view?.id) {
            R.id.button_fragment_authorization_sms_resend -> initiateRequestCode()
            R.id.relativelayout_fragment_authorization_sms_approve ->  initiateApprovePhone()
        }
    }
    //endregion

    //region INCORRECT
    override fun displayIncorrectCodeStatus() {
        // Shakes the PIN field, puts it in its error state and rebuilds the approve label as two
        // lines. The first line is the action text in the normal colour; the second is the
        // incorrect-code text in the error colour at 12 dp, since the true flag makes the size
        // device-independent.
        val viewError = requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)
        viewError?.startAnimation(AnimationUtils.loadAnimation(context(), R.anim.shaking))
        viewError?.initializeErrorState(true)
        val textApprove = requireView().findViewById<TextView>(R.id.textview_fragment_authorization_sms_approve_text)
        textApprove?.let {
            val approveTextBuilder = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_action))
            approveTextBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color2)), 0, approveTextBuilder.length, 0)
            val approveTextBuilderIncorrect = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_incorrect))
            approveTextBuilderIncorrect.setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color_incorrect_text)), 0, approveTextBuilderIncorrect.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            approveTextBuilderIncorrect.setSpan(AbsoluteSizeSpan(12, true), 0, approveTextBuilderIncorrect.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // append keeps the spans of the appended builder, so each line keeps its own colour
            // and size.
            val finalApproveText = approveTextBuilder.append("\n").append(approveTextBuilderIncorrect)
            textApprove.text = finalApproveText
        }
    }
    /**
     * Runs on every text change, so any edit after a failed attempt restores the single-line label
     * and clears the field's error state.
     */
    override fun dismissIncorrectCodeStatus() {
        val view = requireView().findViewById<PinEditText>(R.id.pinedittext_fragment_authorization_sms)
        view?.initializeErrorState(false)
        requireView().findViewById<TextView>(R.id.textview_fragment_authorization_sms_approve_text)?.let {
            val approveTextBuilder = SpannableStringBuilder(getString(R.string.fragment_authorization_sms_approve_action))
            approveTextBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color2)), 0, approveTextBuilder.length, 0)
            it.text = approveTextBuilder
        }
    }
    //endregion

    //region TRANSITION
    override fun initiateAuthorizationAccountsTransition(authorizationAccounts: ArrayList<AuthorizationAccount>) {
        // Hides the keyboard and opens the accounts screen, passing it the phone and the account
        // list from the presenter.
        dismissKeyboard(getRootView())
        val authorizationAccountsFragment = AuthorizationAccountsFragment()
        val bundle = Bundle()
        bundle.putString(Constants.AUTHORIZATION_PHONE, phone)
        bundle.putParcelableArrayList(Constants.KEY_AUTHORIZATION_ACCOUNTS, authorizationAccounts)
        authorizationAccountsFragment.arguments = bundle
        mainActivity.displayFragment(authorizationAccountsFragment)
    }
    //endregion

    //region KEYBOARD
    override fun initializeKeyboardListener() {
        // Registered on the activity from onCreate, so events can arrive while this fragment has
        // no view. The null-view guard keeps requireView in the handlers from throwing.
        activity?.apply {
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (this@AuthorizationSMSFragment.view == null) return
                    if (isOpen) {
                        dismissMainTitle()
                        initiateLiftViews()
                    } else if (!isOpen) {
                        displayMainTitle()
                        initiateDownViews()
                    }
                }
            })
        }

    }
    override fun initiateEnableApproveButton() {
        // Tints the approve background with the active colour. Whether the button is active is
        // shown only by colour; clicks are not blocked.
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_fragment_authorization_sms_approve)?.let { button ->
            button.background?.setColorFilter(ContextCompat.getColor(context(), R.color.color_rating_bar_activated), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }
    override fun initiateDisableApproveButton() {
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_fragment_authorization_sms_approve)?.let { button ->
            button.background?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_phone_button_disabled), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Slides the title left by the full screen width. For example, a 1080 px screen gives
     * translationX -1080, which takes the title off-screen in 300 ms.
     */
    override fun dismissMainTitle() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_title)?.let { title ->
            // falls back to a 1080px width when metrics are not yet known
            val width = displayMetrics?.widthPixels?.toFloat() ?: 1080f
            title.animate()?.translationX(0f-width)?.setDuration(300)
        }
    }
    override fun displayMainTitle() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_title)?.let { title ->
            title.animate()?.translationX(0f)?.setDuration(300)
        }
    }

    override fun initiateLiftViews() {
        // Lifts the description 100 px while the keyboard is open; initiateDownViews returns it to
        // 0.
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_description)?.let { title ->
            title.animate()?.translationY(-100f)?.setDuration(300)
        }
    }
    override fun initiateDownViews() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_sms_description)?.let { title ->
            title.animate()?.translationY(0f)?.setDuration(300)
        }
    }
    //endregion

    //region DIALOG
    override fun displayAuthorizationLoader() {
        // Shows the shared loader instance under its fixed tag.
        DialogLauncher.show(mainActivity as AppCompatActivity, loader, AuthorizationLoaderDialog.TAG)
    }
    override fun dismissAuthorizationLoader() {
        // Dismissal waits 1500 ms, and only runs if the dialog is still added.
        // dismissAllowingStateLoss lets it close even after the activity has saved its state.
        Handler().postDelayed({
            if (loader.isAdded) {
                loader.dismissAllowingStateLoss()
            }
        }, 1500L)
    }
    //endregion

    override fun initializeSMSListener() = smsRetrieverHelper.initiateListenSMS()


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Every edit tints the approve button as active and clears any error. Reaching exactly four
     * characters submits the code, and initiateApprovePhone checks the length again before calling
     * the presenter.
     */
    override fun afterTextChanged(phoneText: Editable?) {
        initiateEnableApproveButton()
        dismissIncorrectCodeStatus()
        phoneText?.toString()?.length?.run {
            if (this == 4) {
                initiateApprovePhone()
            }
        }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layout from initializeLayout, and its root view is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before initiateRequestCode, because the first code request
        // goes through it.
        presenter.attach(this)
        initializeSubtitlePhoneDescription()
        initializeDisplayMetrics()
        initializeListeners()
        initiateRequestCode()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The phone must be read before dependencies or views use it, and the presenter must be
        // injected before onViewCreated attaches it.
        initializeArguments()
        initializeKeyboardListener()
        initializeDependencies()
    }
    override fun onResume() {
        super.onResume()
        // Attaching again on resume restores the link after onStop has notified the presenter.
        presenter.attach(this)
    }

    override fun onStart() {
        super.onStart()
        startSMSReceiver()
    }

    override fun onStop() {
        super.onStop()
        // The presenter is notified and the SMS receiver is removed, which balances the
        // registration made in onStart.
        presenter.onStop()
        stopSMSReceiver()
    }

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the activity-level keyboard listener so it does not outlive the fragment.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroy()
    }

}
