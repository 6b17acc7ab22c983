/*
 * Drives the password-reset confirmation screen. It reads the account passed in the fragment
 * arguments, shows its email, and runs a countdown that keeps the resend button disabled until it
 * ends. onCreate reads the arguments before building the Dagger component, so the account is set
 * before the views or the presenter use it. onViewCreated attaches the presenter, then fills the
 * views and wires the listeners. A resend tap goes to the presenter, and processResetPassword
 * restarts the countdown. The timer calls back into this fragment through ITimerTickInterface, and
 * each callback looks up widgets with requireView, so the timer has to be cancelled when the view
 * is destroyed.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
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
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationForgotPasswordFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationForgotPasswordFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AuthorizationForgotPasswordFragment : BaseFragment(), ITimerTickInterface, View.OnClickListener, AuthorizationForgotPasswordFragmentContract.View {

    @Inject
    lateinit var presenter: AuthorizationForgotPasswordFragmentPresenter


    /**
     * Set from the arguments in onCreate. It stays null when no account was passed; the
     * description then receives a null email argument, and a resend tap throws at the !! in
     * onClick.
     */
    var currentAccount: AuthorizationAccount? = null

    // Resend cooldown: 10 minutes, ticking every second
    var timer = TimerHelper(600000L, 1000L, this)

    override fun initiateReturn() {
        mainActivity.onBackPressed()
    }

    override fun initializeEmailTitle() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_reset_description)?.apply {
            text = getString(R.string.fragment_authorization_account_forgot_password_description, currentAccount?.email)
        }
    }

    /**
     * Builds a new repository component on every call and injects the presenter field. It must run
     * before onViewCreated uses presenter, and the call in onCreate makes sure of that.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder().repositoryModule(RepositoryModule()).databaseModule(DatabaseModule(context())).build().inject(this)
    }

    /**
     * Arguments are read before injection, so currentAccount is already set for every later step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        initializeDependencies()
    }

    /**
     * Contract callback after a reset request. It restarts the resend countdown and makes the
     * timer text visible again.
     */
    override fun processResetPassword() {
        initializeResendTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getRootView()
    }

    /**
     * The presenter is attached before the views are initialised, and it is attached again in
     * onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initializeViews()
        initializeListeners()
    }

    override fun setNewArgs(args: Bundle?) { }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * The button is disabled before the countdown starts, so resend stays off until onFinish turns
     * it back on.
     */
    override fun initializeViews() {
        initializeEmailTitle()
        initiateDisableResendButton()
        initializeResendTimer()
    }

    override fun initializeListeners() {
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_resend)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_continue)?.setOnClickListener(this)
    }

    override fun initializeArguments() {
        currentAccount = arguments?.getParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT)
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun displayProgress() { }

    override fun dismissProgress() { }

    /**
     * Shows the text in a DialogMessage through DialogLauncher under DialogMessage.TAG. The cast
     * throws if mainActivity is not an AppCompatActivity.
     */
    override fun displayMessage(message: String) { DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)}

    /**
     * Falls back to the application context when the fragment is not attached, so colour and
     * string lookups still get a Context.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_authorization_forgot_password
    }

    override fun initializeFragmentTag(): String {
        return javaClass.name
    }

    /**
     * Clears the title, makes the shared toolbar transparent and installs it as the support action
     * bar. It also sets a back icon tinted with choco_color2, and tapping that icon calls
     * mainActivity.onBackPressed.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitle("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mainActivity.onBackPressed()
            }
        })
    }

    /**
     * The title parameter is ignored, because super always receives an empty string. The toolbar
     * is then restyled with the same transparent background and back icon as in
     * initializeActionBar.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.apply {
            setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.onBackPressed()
                }
            })
        }
    }

    /**
     * Continue only navigates back. Resend hands the account to the presenter and requires
     * currentAccount to be non-null at that point. Any other id, or a null view, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_fragment_authorization_account_password_reset_continue -> initiateReturn()
            R.id.button_fragment_authorization_account_password_reset_resend -> presenter.initiateRequestResetPassword(currentAccount!!)
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(false)
    }

    /**
     * The disabled state pairs isEnabled false with the choco_color_title text colour.
     * initiateEnableResendButton flips both the flag and the colour back together.
     */
    override fun initiateDisableResendButton() {
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_resend)?.isEnabled = false
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_resend)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_title))
    }

    override fun initiateEnableResendButton() {
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_resend)?.isEnabled = true
        requireView().findViewById<Button>(R.id.button_fragment_authorization_account_password_reset_resend)?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_phone_sms_resend))
    }

    /**
     * Makes the timer text visible again, because onFinish hides it.
     */
    override fun initializeResendTimer() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_reset_timer)?.visibility = View.VISIBLE
        // Cancelling first keeps a repeated call, such as one after a resend, from leaving an
        // earlier countdown running alongside the new one.
        timer.cancel()
        timer.start()
    }

    /**
     * hours is not used, because the countdown lasts ten minutes and the text only formats minutes
     * and seconds.
     */
    override fun onTick(hours: String, minutes: String, seconds: String) {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_reset_timer)?.text = getString(R.string.fragment_authorization_account_forgot_password_resend_timer, minutes, seconds)
    }

    /**
     * Runs when the countdown ends: it re-enables resend and hides the timer with INVISIBLE, which
     * keeps the view's layout space.
     */
    override fun onFinish() {
        initiateEnableResendButton()
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_account_password_reset_timer)?.visibility = View.INVISIBLE
    }

    /**
     * This attach pairs with presenter.onStop in onStop, so the presenter is reattached when the
     * screen comes back from the background.
     */
    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * The timer is cancelled before super.onDestroyView so that no tick or finish callback reaches
     * requireView after the view is gone.
     */
    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

}
