/*
 * Runs the password step of sign-in for an account passed in through the fragment arguments: it
 * shows that account's email, collects a password, and hands confirm and reset requests to an
 * injected presenter. onCreate reads the arguments and builds the presenter. onViewCreated
 * attaches the presenter, gives it the phone, then sets up views, click and text listeners and a
 * keyboard listener. The presenter reports back through the view callbacks: progress, messages, a
 * successful password, or a reset. Those callbacks navigate or restyle the button and field.
 * Keyboard open and close slide the title, license link and subtitle in and out.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationAccountPasswordFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountPasswordFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * AuthorizationAccountPasswordFragment class is used for displaying basic info from chosen account during authorization process
 * and entering account password.
 */

class AuthorizationAccountPasswordFragment : BaseFragment(), KeyboardVisibilityEventListener,
    View.OnClickListener, TextWatcher, AuthorizationAccountPasswordFragmentContract.View {

    //region Class parameters and constants

    private var displayMetrics: DisplayMetrics? = null
    /**
     * Set from the arguments in initializeArguments and becomes an empty string when the key is
     * absent; it is handed to the presenter once, in onViewCreated.
     */
    var phone: String = ""
    /**
     * Null when the arguments lack the account. The forgot and approve clicks and the
     * forgot-password transition dereference it with !!, so a missing account throws
     * NullPointerException there.
     */
    var chosenAccount: AuthorizationAccount? = null

    /**
     * Filled by initializeDependencies during onCreate, so it is ready before onViewCreated calls
     * attach.
     */
    @Inject
    lateinit var presenter: AuthorizationAccountPasswordFragmentPresenter
    /**
     * Assigned in initializeViews; calling initiateShakeAnimation before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation

    //endregion

    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read first so phone and chosenAccount are already set when onViewCreated
        // passes them on.
        initializeArguments()
        initializeDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the rootView held by the base class instead of inflating a layout here.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach must come before initializePhone so the presenter has its view. onResume attaches
        // again, so on first display attach runs twice.
        presenter.attach(this)
        presenter.initializePhone(phone)
        initializeViews()
        initializeListeners()
        // Registered last, after the views it animates are initialized; it is bound to
        // viewLifecycleOwner, so it follows the view's lifetime rather than the fragment's.
        initializeKeyboardListener()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textview_fragment_authorization_account_password_license -> initiateLicenseAggreementTransition()
            // The presenter decides the outcome; navigation to the forgot-password screen happens
            // only when processResetPassword is called back.
            R.id.textview_fragment_authorization_account_password_forgot -> presenter.initiateRequestResetPassword(chosenAccount!!)
            R.id.imageview_fragment_authorization_account_password_clear -> {
                // Clearing the text fires afterTextChanged, which also wipes any error styling.
                this.view<AppCompatEditText>(R.id.edittext_fragment_authorization_account_password_value)?.setText("")
            }
            R.id.relativelayout_fragment_authorization_account_password_approve -> {
                // A missing field or null text becomes an empty string; the password reaches the
                // presenter without any local check.
                presenter.initiateRequestConfirmAccount(
                    chosenAccount!!,
                    this.view<AppCompatEditText>(R.id.edittext_fragment_authorization_account_password_value)?.text?.toString() ?: ""
                )
            }
        }
    }

    /**
     * Runs on every edit, including clearing, so the error look set by displayMessage lasts only
     * until the next keystroke.
     */
    override fun afterTextChanged(s: Editable?) {
        initializeButtonDefaultState()
        initializePasswordDefaultState()
    }

    override fun onStop() {
        super.onStop()
        // onStop and onResume pair the presenter's detach-side work with a fresh attach when the
        // screen returns.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    //endregion

    //region Class methods

    /**
     * Initialization of global field using passed arguments.
     */
    override fun initializeArguments() {
        // getParcelable yields null when the key is missing, leaving chosenAccount null.
        chosenAccount = arguments?.getParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT)
        phone = arguments?.getString(Constants.KEY_AUTHORIZATION_PHONE) ?: ""
    }

    /**
     * Initialization of keyboard listener.
     */
    override fun initializeKeyboardListener() {
        // mainActivity is cast to Activity because the listener is set on the activity's window.
        KeyboardVisibilityEvent.setEventListener(mainActivity as Activity, viewLifecycleOwner, this)
    }

    /**
     * Initialization of all listeners.
     */
    override fun initializeListeners() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_license)?.setOnClickListener(this)
        view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve)?.setOnClickListener(this)
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_forgot)?.setOnClickListener(this)
        view<ImageView>(R.id.imageview_fragment_authorization_account_password_clear)?.setOnClickListener(this)
        view<AppCompatEditText>(R.id.edittext_fragment_authorization_account_password_value)?.addTextChangedListener(this)
    }

    /**
     * Initialization of all views.
     */
    override fun initializeViews() {
        initializeEmailTitle()
        initializeDisplayMetrics()
        // Uses context(), so the animation still loads from the application context if the
        // fragment has none.
        shakeAnimation = AnimationUtils.loadAnimation(context(), R.anim.shaking)
    }

    /**
     * Initialization of account's email subtitle.
     */
    override fun initializeEmailTitle() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_description)?.let {
            // If chosenAccount or its email is null, null is passed as the format argument.
            it.text = getString(
                R.string.fragment_authorization_account_password_description, chosenAccount?.email
            )
        }
    }

    /**
     * Initialization of screen params to get current screen resolution.
     */
    override fun initializeDisplayMetrics() {
        //Initialization of displayMetrics object to get device display params(width, height etc).
        this.displayMetrics = DisplayMetrics()
        // If the activity, window manager or display is missing, the metrics keep their defaults,
        // so widthPixels is 0. The 1080 fallback in the slide animations applies only while
        // displayMetrics itself is null, that is, before initializeViews runs.
        val activity = activity
        if (activity != null) {
            val windowManager = activity.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                display?.getMetrics(this.displayMetrics)
            }
        }
    }

    /**
     * Shake AuthorizationAccountPassword view.
     */
    override fun initiateShakeAnimation() {
        view<CardView>(R.id.cardview_fragment_authorization_account_password)?.startAnimation(shakeAnimation)
        // The card and the approve button shake together with the same Animation instance.
        view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve).startAnimation(shakeAnimation)
    }

    /**
     * Set text with default color.
     */
    override fun initializeButtonDefaultState() {
        // Restores the enabled tint, then replaces any two-line error label with the plain title
        // text in the default color.
        initiateEnableApproveButton()
        view<TextView>(R.id.textview_fragment_authorization_account_password_text).let { textView ->
            textView.text = getString(R.string.fragment_authorization_account_password_next)
            textView.setTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        }
    }

    /**
     * Set text with default color.
     */
    override fun initializePasswordDefaultState() {
        view<AppCompatEditText>(R.id.edittext_fragment_authorization_account_password_value)?.let { appCompatEditText ->
            appCompatEditText.setTextColor(
                ContextCompat.getColor(context(), R.color.choco_color_title)
            )
        }
    }

    /**
     * Set approve button error state.
     */
    override fun initializeButtonError() {
        // Only the tint changes; the click listener stays attached, so a tap still reaches the
        // presenter.
        initiateDisableApproveButton()
        view<TextView>(R.id.textview_fragment_authorization_account_password_text)?.let { textView ->

            //Build custom span text with password correct button title and error message.
            val letterSpannable = SpannableStringBuilder(getString(R.string.fragment_authorization_account_password_next))
                .apply {
                    // The first span covers the title only, because the newline and error text are
                    // appended after it is set.
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color2)), 0, length, 0)
                }
                .append("\n")
                .append(SpannableStringBuilder(getString(R.string.fragment_authorization_account_password_error)).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color_incorrect_text)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The error line is drawn at 12 density-independent pixels (dip = true) and in the
                // incorrect-text color, below the title line.
                setSpan(AbsoluteSizeSpan(12, true), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            )

            textView.text = letterSpannable

        }
    }

    /**
     * Set appCompatEditText error.
     */
    override fun initializePasswordError() {
        // Only the text color changes; the entered password is kept.
        view<AppCompatEditText>(R.id.edittext_fragment_authorization_account_password_value)?.let { it ->
            it.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        }
    }

    /**
     * Set approve button default color.
     */
    override fun initiateEnableApproveButton() {
        view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve)?.let {
            (it.background)?.let { background ->
                //Default button enable
                background.setColorFilter(ContextCompat.getColor(context(), R.color.color_rating_bar_activated), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Set approve button disabled color.
     */
    override fun initiateDisableApproveButton() {
        view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve)?.let {
            (it.background)?.let { background ->
                //Disabled button color
                background.setColorFilter(
                    ContextCompat.getColor(context(), R.color.choco_color_phone_button_disabled),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Initiation of license aggreement fragment.
     */
    override fun initiateLicenseAggreementTransition() {
        // Shown as a dialog on the activity's fragment manager, tagged with its class simple name.
        LicenceFragment().show(mainActivity.supportFragmentManager, LicenceFragment::class.simpleName)
    }

    /**
     * Initiation of authorization forgot password fragment.
     */
    override fun initiateAuthorizationForgotPasswordTransition() {
        //Dismiss keyboard.
        dismissKeyboard(rootView)

        //Display authorization forgot password fragment.
        mainActivity.displayFragment(
            AuthorizationForgotPasswordFragment().apply {
                arguments = Bundle().apply {
                    // Throws if chosenAccount is null.
                    putParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT, chosenAccount!!)
                }
            }
        )
    }

    /**
     * Handles successfully entered password.
     */
    override fun processEnteredPassword() {
        //Send registration complete event.
        AppsFlyerHelper.sendRegistrationCompleteEvent(context())

        //Dismiss keyboard.
        dismissKeyboard(rootView)

        //Initiate authorization success transition.
        initiateAuthorizationSuccessTransition()
    }

    /**
     * Initialization of AuthorizationSuccessFragment fragment.
     */
    override fun initiateAuthorizationSuccessTransition() {
        mainActivity.displayFragment(AuthorizationSuccessFragment().apply {
            arguments = Bundle().apply {
                // Unlike the forgot-password transition, this puts chosenAccount without !!, so a
                // null account is stored as-is.
                putParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT, chosenAccount)
            }
        })
    }


    /**
     * Reset account password initiation. Display AuthorizationForgotPasswordFragment.
     */
    override fun processResetPassword() {
        //Transition to forgot password fragment.
        initiateAuthorizationForgotPasswordTransition()
    }

    /**
     * Display message, or the password error state on incorrect credentials.
     *
     * @param message Message to display.
     */
    override fun displayMessage(message: String) {
        // Only an exact match takes the inline error path (red password, two-line button label,
        // shake); any other text, even a variant in case or spacing, opens a dialog.
        if (message == "неверные учетные данные"){
            //Highlight password in red.
            initializePasswordError()

            //Display error under button title.
            initializeButtonError()

            //Shake animation.
            initiateShakeAnimation()

        } else {
            // Requires mainActivity to be an AppCompatActivity, or the cast throws
            // ClassCastException.
            DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
        }
    }

    /**
     * Display progress animation.
     */
    override fun displayProgress() {
        //Animating button to progress animation.
        AnimationHelper.animationButtonMorph(view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve), view<ProgressBar>(R.id.progressbar_fragment_authorization_account_password))
    }

    /**
     * Dismiss progress animation.
     */
    override fun dismissProgress() {
        //Reveal progress animation.
        AnimationHelper.revealButton(view<RelativeLayout>(R.id.relativelayout_fragment_authorization_account_password_approve), view<ProgressBar>(R.id.progressbar_fragment_authorization_account_password), context())
    }

    /**
     * Returns Fragment context.
     * If Fragment context is null, then IxtaRio app context is used.
     *
     * @return context returned context.
     */
    override fun context(): Context {
        // Falls back to the application context when the fragment is detached, so callers always
        // get a non-null Context; resources resolve without the activity theme in that case.
        var context = this.context
        if (context == null) {
            //If fragment context is null, then IxtaRio app context is used.
            context = AppController.instance.applicationContext
        }
        return context
    }

    /**
     * New arguments are ignored; phone and chosenAccount keep the values read in onCreate.
     */
    override fun setNewArgs(args: Bundle?) {}

    override fun initializeToolbarShadow() {
        // Passes false to the base class's toolbar shadow handling.
        initiateToolbarShadowStatus(false)
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    override fun initializeActionBar() {
        // The toolbar is looked up by id for each call. If it is absent, each ?. step is skipped,
        // and setSupportActionBar receives null.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = ""
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        //Display close icon.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(this@AuthorizationAccountPasswordFragment.mainActivity, R.drawable.close, R.color.choco_color2)
        // The close icon acts as back navigation through the activity.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            this@AuthorizationAccountPasswordFragment.mainActivity.onBackPressed()
        }
    }

    override fun initializeExperimentToolbar(title: String) {
        // The title argument is ignored, and an empty title is passed up instead.
        super.initializeExperimentToolbar("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.let { toolbar ->
            toolbar.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            //Display close icon.
            toolbar.navigationIcon = ColorDrawable.applyColorToDrawable(this@AuthorizationAccountPasswordFragment.mainActivity, R.drawable.close, R.color.choco_color2)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun dismissLicenseAggreement() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_license)?.animate()?.run {
            // Moves the license link right by one screen width so it leaves the screen; 1080 is
            // used only while displayMetrics is null.
            translationX(displayMetrics?.widthPixels?.toFloat() ?: 1080F)
            duration = 300
        }
    }

    override fun displayLicenseAggreement() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_license)?.animate()?.run {
            translationX(0F)
            duration = 300
        }
    }

    override fun dismissMainTitle() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_title)?.animate()?.run {
            // Negating the width sends the title off the left edge, the opposite side from the
            // license link.
            translationX(0F - (displayMetrics?.widthPixels?.toFloat() ?: 1080F))
            duration = 300
        }
    }

    override fun displayMainTitle() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_title)?.animate()?.run {
            translationX(0F)
            duration = 300
        }
    }

    override fun initiateLiftSubtitle() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_description)?.animate()?.run {
            // Raises the subtitle 100 pixels, not dp, so the distance moved varies with screen
            // density.
            translationY(-100F)
            duration = 300
        }
    }

    override fun initiateDownSubtitle() {
        view<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_description)?.animate()?.run {
            translationY(0F)
            duration = 300
        }
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_authorization_account_password
    }

    /**
     * Callback of KeyboardVisibilityEvent listener.
     *
     * @param isOpen State of keyboard(open - true, closed - false).
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        // Keyboard open hides the title and license link and lifts the subtitle; closing reverses
        // all three. Each move takes 300 ms, so the two groups move together.
        if (isOpen) {
            dismissMainTitle()
            dismissLicenseAggreement()
            initiateLiftSubtitle()
        } else {
            displayMainTitle()
            displayLicenseAggreement()
            initiateDownSubtitle()
        }
    }

    /**
     * Injection of Dagger dependencies into this fragment.
     */
    override fun initializeDependencies() {
        //Initialization of dagger dependency injection graph.
        DaggerRepositoryComponent
            .builder()
            .databaseModule(DatabaseModule(context()))
            .repositoryModule(RepositoryModule())
            .build()
            .inject(this)
    }

    /**
     * Empty because only afterTextChanged is needed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Get fragment tag.
     *
     * @return fragment class name.
     */
    override fun initializeFragmentTag(): String {
        // The tag is the class name, so every instance shares one tag, in line with
        // canBeAddedMultipleTimes returning false.
        return this.javaClass.name
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    //endregion
}
