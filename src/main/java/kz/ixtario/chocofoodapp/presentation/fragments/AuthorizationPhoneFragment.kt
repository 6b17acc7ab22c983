/*
 * Runs a phone-number sign-in screen: the user picks a country code from a bottom sheet, types a
 * masked number, and submits it to open an SMS confirmation screen. The fragment serves as the
 * view for an injected presenter, and the presenter judges each number through
 * initiateMaskValidationCheck, which receives the code text, a space and the number text joined
 * into one string. Every edit re-runs that check to recolor the action button, and a click re-runs
 * it to either navigate or show a red error with a shake. Setup follows the lifecycle: injection
 * and attach in onCreateView, listeners and display metrics in onViewCreated, and the keyboard
 * listener in onActivityCreated.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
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
import kz.ixtario.chocofoodapp.domain.models.CountryCode
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationPhoneFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.CountryCodeBottomSheetDialog
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationPhoneFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.utils.views.MaskWatcher
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Implements the presenter contract and also acts as its own click, editor-action and text-change
 * listener, so onClick, onEditorAction and afterTextChanged below receive events from the views
 * wired in initializeListeners.
 */
class AuthorizationPhoneFragment                       : BaseFragment(),
                                                         AuthorizationPhoneFragmentContract.View,
                                                         View.OnClickListener,
                                                         TextView.OnEditorActionListener,
                                                         TextWatcher{

    //---------------------------------------------------------------------------------------/
    // Dependencies ///////////////////////////////////////////////////////////////////////////
    //---------------------------------------------------------------------------------------/
        @Inject lateinit var presenter : AuthorizationPhoneFragmentPresenter
    //---------------------------------------------------------------------------------------/
    // Variables area /////////////////////////////////////////////////////////////////////////
    //---------------------------------------------------------------------------------------/
        private var displayMetrics            : DisplayMetrics?                     = null
        /**
         * One dialog instance is built with the fragment itself as target under
         * REQUEST_CODE_COUNTRY_CODE, so the picked code comes back through onActivityResult below;
         * the same instance is reused every time the sheet is shown.
         */
        var countryCodeDialog : CountryCodeBottomSheetDialog = CountryCodeBottomSheetDialog().apply {
            setTargetFragment(this@AuthorizationPhoneFragment, Constants.REQUEST_CODE_COUNTRY_CODE)
        }
    //---------------------------------------------------------------------------------------/
    // Method area ////////////////////////////////////////////////////////////////////////////
    //---------------------------------------------------------------------------------------/
        // Init
            override fun initializeDependencies() {
                // Fills the lateinit presenter; it runs in onCreateView before initializePresenter
                // and before any listener can reach the presenter, since touching the presenter
                // earlier would throw an uninitialized-property error.
                DaggerRepositoryComponent.builder()
                    .repositoryModule(RepositoryModule())
                    .databaseModule(DatabaseModule(context()))
                    .build()
                    .inject(this)
            }
            override fun initializeArguments() {}
            override fun initializeViews() {}
            /**
             * Uses this.view, which is only non-null once onCreateView has returned, so it is
             * called from onViewCreated; the number field gets the fragment's own watcher first
             * and the mask watcher second, and both see every edit.
             */
            override fun initializeListeners() {
                this.view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.setOnClickListener(this)
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_license)
                    ?.setOnClickListener(this)
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                    ?.setOnClickListener(this)
                this.view
                    ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                    ?.addTextChangedListener(this)
                // The pattern passed to MaskWatcher holds ten # positions set among a bracket
                // pair, a space and two dashes.
                this.view
                    ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                    ?.addTextChangedListener(
                        MaskWatcher(
                            "(###) ###-##-##"
                        )
                    )
                // Routes the keyboard's Done action to onEditorAction, which turns it into a
                // button click.
                this.view
                    ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                    ?.setOnEditorActionListener(this)
            }
            /**
             * Also called from onResume, so attach runs twice when the fragment first appears and
             * once more after every return to the foreground.
             */
            override fun initializePresenter() {
                this.presenter.attach(this)
            }
            /**
             * getMetrics fills the fresh object in place; if the activity is null the object keeps
             * zero fields, widthPixels is then 0 rather than null, and the slide animations move
             * nothing.
             */
            override fun initializeDisplayMetrics(){
                displayMetrics = DisplayMetrics()
                activity
                    ?.windowManager?.defaultDisplay
                    ?.getMetrics(this.displayMetrics)
            }
        // Do task
            override fun initiateTransitionSMSApprovePage(phone: String) {
                // The phone string arrives already joined as code text, a space and the masked
                // number, and is handed on unchanged under KEY_AUTHORIZATION_PHONE.
                mainActivity.displayFragment(AuthorizationSMSFragment().apply{
                    arguments = Bundle().apply{
                        putString(
                            Constants.KEY_AUTHORIZATION_PHONE,
                            phone
                        )
                    }
                })
            }
            override fun initiateTransitionLicenseAgreement() {
                mainActivity.displayFragment(LicenceFragment())
            }
            override fun initializeCountryCode(countryCode: CountryCode) {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                    ?.apply {
                        // flagDrawable is used as a drawable resource id for the left side; the
                        // zeros leave the top, right and bottom without drawables.
                        text = countryCode.code
                        setCompoundDrawablesWithIntrinsicBounds(countryCode.flagDrawable, 0, 0, 0)
                    }
            }
            override fun initializeKeyboardListener(){
                activity?.let{
                    // Registers against the activity window; opening the keyboard slides the
                    // license and title off screen and lifts the subtitle, and closing it plays
                    // the reverse moves.
                    KeyboardVisibilityEvent.setEventListener(
                        it,
                        object : KeyboardVisibilityEventListener{
                            override fun onVisibilityChanged(isOpen: Boolean) {
                                if(isOpen){
                                    dismissLicenseAgreement()
                                    dismissMainTitle()
                                    initiateLiftSubtitle()
                                }
                                else if(!isOpen){
                                    displayLicenseAgreement()
                                    displayMainTitle()
                                    initiateDownSubtitle()
                                }
                            }
                        }
                    )
                }
            }
            /**
             * Only tints the button background with SRC_IN so the drawable's shape takes one flat
             * color; the button stays enabled, so a click still reaches onClick, which validates
             * again on its own.
             */
            override fun initiateDisableActionButton(){
                this.view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.background
                    ?.setColorFilter(
                        ContextCompat.getColor(context(), R.color.choco_color_phone_button_disabled),
                        PorterDuff.Mode.SRC_IN
                    )
            }
            /**
             * The counterpart of the disabled tint; it changes color only and leaves the enabled
             * state alone.
             */
            override fun initiateEnableActionButton() {
                this.view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.background
                    ?.setColorFilter(
                        ContextCompat.getColor(context(), R.color.color_rating_bar_activated),
                        PorterDuff.Mode.SRC_IN
                    )
            }
            /**
             * Marks a rejected number: code and number text turn red, the card shakes, and the
             * button label gains a second line with the error message.
             */
            override fun displayIncorrectPhoneError() {
                this.view
                    ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                    ?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                    ?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
                this.view
                    ?.findViewById<CardView>(R.id.cardview_fragment_authorization_phone)
                    ?.startAnimation(AnimationUtils.loadAnimation(context(), R.anim.shaking))
                this.view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.setText(
                        SpannableStringBuilder(getString(R.string.fragment_authorization_phone_action)).apply{
                            // Flags of 0 give the default span behavior; the span covers the whole
                            // action label.
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color2)), 0, length, 0)
                        }
                            .append("\n")
                            .append(
                                SpannableStringBuilder(getString(R.string.fragment_authorization_phone_incorrect)).apply{
                                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color_incorrect_text)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    // AbsoluteSizeSpan with dip set to true means 12 is read as
                                    // density-independent pixels, so the error line stays small
                                    // next to the label on any screen.
                                    setSpan(AbsoluteSizeSpan(12, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            )
                    )
            }
            /**
             * Undoes displayIncorrectPhoneError except the shake, which has already ended,
             * restoring the plain one-line label on the button.
             */
            override fun dismissIncorrectPhoneError() {
                this.view
                    ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                    ?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_phone_text))
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                    ?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color_phone_text))
                this.view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.setText(
                        SpannableStringBuilder(getString(R.string.fragment_authorization_phone_action)).apply{
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.choco_color2)), 0, length, 0)
                        }
                    )
            }
            override fun displayCountryCodeBottomSheet() {
                // The tag must match the one dismissCountryCodeBottomSheet looks up, or the sheet
                // could not be found and closed after a pick.
                this.countryCodeDialog.show(
                    activity?.supportFragmentManager,
                    "country_code_dialog"
                )
            }
            /**
             * The safe cast yields null when no fragment carries the tag, so a call with no sheet
             * showing does nothing.
             */
            override fun dismissCountryCodeBottomSheet() {
                (activity?.supportFragmentManager?.findFragmentByTag("country_code_dialog") as? CountryCodeBottomSheetDialog)
                    ?.dismiss()
            }
        // View trigger
            override fun dismissLicenseAgreement() {
                // Slides the license text right by the full screen width over 300 ms; 1080 px is
                // used only while displayMetrics is still null, before onViewCreated has run.
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_license)
                    ?.animate()
                    ?.translationX(this.displayMetrics?.widthPixels?.toFloat() ?: 1080f)
                    ?.setDuration(300)
            }
            /**
             * Moves the title the same distance in the other direction, subtracting the width from
             * zero so it leaves toward the left edge.
             */
            override fun dismissMainTitle() {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_phone_title)
                    ?.animate()
                    ?.translationX(0.toFloat() - (this.displayMetrics?.widthPixels?.toFloat() ?: 1080f))
                    ?.setDuration(300)
            }
            /**
             * Translation 0 puts the view back where the layout placed it, undoing
             * dismissLicenseAgreement.
             */
            override fun displayLicenseAgreement() {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_license)
                    ?.animate()
                    ?.translationX(0.toFloat())
                    ?.setDuration(300)
            }
            /**
             * Returns the title to its layout position, undoing dismissMainTitle.
             */
            override fun displayMainTitle() {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_phone_title)
                    ?.animate()
                    ?.translationX(0.toFloat())
                    ?.setDuration(300)
            }
            /**
             * translationY takes raw pixels, so the subtitle rises 100 px whatever the screen
             * density.
             */
            override fun initiateLiftSubtitle() {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_phone_subtitle)
                    ?.animate()
                    ?.translationY(-100.toFloat())
                    ?.setDuration(300)
            }
            /**
             * Brings the subtitle back to its layout position when the keyboard closes.
             */
            override fun initiateDownSubtitle() {
                this.view
                    ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_phone_subtitle)
                    ?.animate()
                    ?.translationY(0.toFloat())
                    ?.setDuration(300)
            }
    //---------------------------------------------------------------------------------------/
    // Lifecycle area /////////////////////////////////////////////////////////////////////////
    //---------------------------------------------------------------------------------------/
        override fun onCreate(savedInstanceState: Bundle?) {
            // initializeArguments is empty here, so this only defers to the base class.
            super.onCreate(savedInstanceState)
            initializeArguments()
        }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // The view returned is the base class's rootView, so the base call must come first for
            // it to exist.
            super.onCreateView(inflater, container, savedInstanceState)
            // Injection has to run before initializePresenter, because attach goes through the
            // lateinit presenter.
            initializeDependencies()
            initializePresenter()
            return rootView
        }
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Registered here, where the activity is available for the keyboard library to
            // observe.
            initializeKeyboardListener()
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initializeViews()
            initializeDisplayMetrics()
            initializeListeners()
            // The button starts in the disabled tint until the first edit runs the validation
            // check.
            initiateDisableActionButton()
        }
        override fun onResume() {
            // Attach happens before super.onResume, so the presenter is linked again before the
            // base class resumes.
            this.presenter.attach(this)
            super.onResume()
        }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Any resultCode is handled the same way; a null intent or a missing extra falls back
            // to a default CountryCode(), so the code view is always refreshed once the sheet is
            // closed.
            if(requestCode == Constants.REQUEST_CODE_COUNTRY_CODE){
                dismissCountryCodeBottomSheet()
                initializeCountryCode(
                    data
                        ?.getParcelableExtra<CountryCode>(Constants.COUNTRY_CODE)
                        ?:CountryCode()
                )
            }
        }
        override fun onStop() {
            // The presenter is notified before the base class stops.
            presenter.onStop()
            super.onStop()
        }
        override fun initializeFragmentTag(): String {
            // The fully qualified class name serves as the fragment tag, so every instance of this
            // screen shares one tag.
            return this::class.java.name
        }
        override fun initializeLayout(): Int {
            return R.layout.fragment_authorization_phone
        }
        override fun canBeAddedMultipleTimes(): Boolean {
            return false
        }
        /**
         * Blanks the title, makes the shared toolbar transparent, and swaps the navigation icon
         * for a close icon tinted choco_color2 whose click runs the activity's back handling.
         */
        override fun initializeActionBar() {
            activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = ""
            activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
            mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity
                ?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity,
                    R.drawable.close,
                    R.color.choco_color2
                )
            activity
                ?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.setNavigationOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        mainActivity.onBackPressed()
                    }
                })
        }
        override fun initializeToolbarShadow() {
            initiateToolbarShadowStatus(false)
        }
        override fun initializeExperimentToolbar(title: String) {
            // The title argument is ignored and an empty string goes to the base class, so this
            // screen never shows a toolbar title.
            super.initializeExperimentToolbar("")
            activity
                ?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            activity
                ?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity,
                        R.drawable.close,
                        R.color.choco_color2
                    )
            // Unlike initializeActionBar, this click handler goes through the nullable activity,
            // so it does nothing once the fragment is detached.
            activity
                ?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
                ?.setNavigationOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        activity?.onBackPressed()
                    }
                })
        }
        override fun setNewArgs(args: Bundle?) {}
        override fun isDrawerDisabled(): Boolean = true
        /**
         * Progress display is a no-op on this screen; the presenter can call it without effect.
         */
        override fun dismissProgress() {}
        override fun displayProgress() {}
        override fun displayMessage(message: String) {
            // Tints the toast's own background view before showing it, using a long duration so
            // the message stays readable.
            Toast.makeText(context, message, Toast.LENGTH_LONG).apply{
                view
                    .background
                    .setColorFilter(
                        ContextCompat.getColor(context(), R.color.choco_color_toast_message),
                        PorterDuff.Mode.SRC_IN
                    )
            }
                .show()
        }
        override fun context(): Context{
            // Falls back to the application context while the fragment is detached, so the color
            // and animation lookups that call context() still get a non-null Context.
            return this.context?:AppController.instance.applicationContext
        }
    //---------------------------------------------------------------------------------------/
    // Utils //////////////////////////////////////////////////////////////////////////////////
    //---------------------------------------------------------------------------------------/
        override fun afterTextChanged(editable: Editable?) {
            // Runs after every edit, including the mask's own rewrites, on the same
            // code-space-number string the click handler uses; a valid result clears any error and
            // enables the tint, while an invalid one only resets the tint and leaves an earlier
            // error on screen.
            if(presenter.initiateMaskValidationCheck(
                (
                  this.view
                      ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                      ?.text
                      ?.toString()
                ) + " " +
                (
                  view
                      ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                      ?.text
                      ?.toString()
                )
            )){
                dismissIncorrectPhoneError()
                initiateEnableActionButton()
            }
            else{
                initiateDisableActionButton()
            }
        }
        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        /**
         * The action button validates again rather than trusting the tint, since a disabled tint
         * does not block clicks.
         */
        override fun onClick(view: View?) {
            when(view?.id){
                R.id.button_fragment_authorization_phone_action -> {
                    if(presenter.initiateMaskValidationCheck(
                                (
                                    this.view
                                        ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                                        ?.text
                                        ?.toString()
                                ) + " " +
                                (
                                    this.view
                                        ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                                        ?.text
                                        ?.toString()
                                )
                    )){
                        // The keyboard is hidden before the screen switch, so it does not stay
                        // open over the SMS page.
                        dismissKeyboard()
                        // Rebuilds the same joined string that just passed the check and sends it
                        // as the phone value.
                        initiateTransitionSMSApprovePage(
                            (
                              this.view
                                  ?.findViewById<AppCompatTextView>(R.id.textview_fragment_authorication_phone_country_code)
                                  ?.text
                                  ?.toString()
                            ) + " " +
                            (
                              this.view
                                  ?.findViewById<AppCompatEditText>(R.id.edittext_fragment_authorization_phone_number)
                                  ?.text
                                  ?.toString()
                            )
                        )
                    }
                    else{
                        // A failed check on click is the only path that shows the red error and
                        // the shake.
                        displayIncorrectPhoneError()
                    }
                }
                // Opens the country-code sheet; the choice returns through onActivityResult.
                R.id.textview_fragment_authorication_phone_country_code -> displayCountryCodeBottomSheet()
                R.id.textview_fragment_authorization_license -> initiateTransitionLicenseAgreement()
            }
        }
        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            // Done replays a click on the action button, so submitting from the keyboard takes the
            // same validate-then-navigate path; returning true consumes the action, and other
            // actions return false for default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE){
                view
                    ?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_phone_action)
                    ?.performClick()
                return true
            }
            return false
        }
    //---------------------------------------------------------------------------------------/

}
