/*
 * Collects a phone number, checks it as the user types and sends it on to the SMS confirmation
 * screen. onViewCreated wires a TextWatcher that revalidates after every edit, a MaskWatcher that
 * formats input to the mask, and the button and keyboard Done action that run the final check.
 * Validation only changes the button's tint, so taps still reach checkPhoneAndProceed, which
 * checks again and shows an inline error under the button label on failure. Keyboard callbacks
 * move the button by changing its vertical bias.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.phone

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.KeyboardVisibilityInterface
import kz.ixtario.chocofoodapp.core.extensions.checkPhoneWithMaskValidation
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentAuthorizationPhoneBinding
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragment
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.LicenceFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.views.MaskWatcher

@AndroidEntryPoint(BaseFragment::class)
class AuthorizationPhoneFragment : Hilt_AuthorizationPhoneFragment(
    R.layout.fragment_authorization_phone
), KeyboardVisibilityInterface {
    companion object {
        /**
         * Each # takes one digit, so a fully typed number such as "(701) 234 56 78" is exactly 15
         * characters, the length validatePhone waits for.
         */
        private const val mask = "(###) ### ## ##"
    }

    private val binding: FragmentAuthorizationPhoneBinding by viewBindingWithBinder(FragmentAuthorizationPhoneBinding::bind)

    override fun initializeFragmentTag(): String {
        return AuthorizationPhoneFragment::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        AnalyticsEventsHelper.authorizarionOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar()
        changeAgreementTextColor()
        initializeListeners()
        // Runs after the listeners are set, so the empty field starts with the disabled tint.
        disableActionButton()
    }

    override fun initializeExperimentToolbar(title: String) {
        // Ignores the title and hides the shared centered toolbar for this screen.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private fun transitionLicenseAgreement() {
        val fragment = LicenceFragment()
        // Shown as a dialog through the activity's fragment manager, tagged with the class's
        // simple name.
        fragment.show(requireActivity().supportFragmentManager,LicenceFragment::class.simpleName)
    }

    private fun transitionSMSApprovePage(phone: String) {
        val authorizationFragment = AuthorizationSMSFragment()
        val bundle = Bundle().apply {
            // The SMS screen gets the whole string built by checkPhoneAndProceed: the prefix text,
            // a space, then the masked number.
            putString("KEY_AUTHORIZATION_PHONE",phone)
        }
        authorizationFragment.arguments = bundle
        mainActivity.displayFragment(authorizationFragment)
    }

    private fun validatePhone(editable:Editable?) {
        // Shorter or null input only keeps the disabled tint; a shown error is cleared only once a
        // full, valid number is entered.
        if (editable?.length==15) {
            // Builds the same prefix-plus-space string that checkPhoneAndProceed checks, so both
            // paths validate the same format.
            val enteredPhone = "${binding.textviewPhoneNumberPrefix.text.toString()} ${editable.toString()}"
            if (enteredPhone.checkPhoneWithMaskValidation()) {
                dismissIncorrectPhoneError()
                enableActionButton()
            } else disableActionButton()
        } else disableActionButton()
    }

    private fun checkPhoneAndProceed() {
        // Logged before validation, so every tap counts, including taps with an invalid number.
        AnalyticsEventsHelper.smsSend()
        val enteredPhone = "${binding.textviewPhoneNumberPrefix.text.toString()} ${binding.edittextFragmentAuthorizationPhoneNumber.text?.toString()}"
        val isValidPhone = enteredPhone.checkPhoneWithMaskValidation()
        if (isValidPhone) {
            // Hides the keyboard before the screen changes.
            binding.buttonFragmentAuthorizationPhoneAction.hideKeyboard()
            transitionSMSApprovePage(enteredPhone)
        } else displayIncorrectPhoneError()
    }

    private fun setStatusBar() {
        val window = mainActivity.window
        // API 30 and up show the status bar through the insets controller; older versions clear
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = window.insetsController
            controller?.show(WindowInsets.Type.statusBars())
        } else @Suppress("DEPRECATION") window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun disableActionButton() {
        // SRC_IN swaps the background's colors for the tint while keeping its shape's
        // transparency.
        binding.buttonFragmentAuthorizationPhoneAction.background?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.choco_color_phone_button_disabled), PorterDuff.Mode.SRC_IN)
    }

    private fun enableActionButton() {
        binding.buttonFragmentAuthorizationPhoneAction.background?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.choco_color3), PorterDuff.Mode.SRC_IN)
    }

    private fun displayIncorrectPhoneError() {
        binding.edittextFragmentAuthorizationPhoneNumber.setTextColor(ContextCompat.getColor(requireContext(),R.color.choco_color_main_red))
        binding.textviewPhoneNumberPrefix.setTextColor(ContextCompat.getColor(requireContext(),R.color.choco_color_main_red))
        // Rebuilds the label, then appends a newline and the smaller error text, so the button
        // shows two lines.
        val spannedText = SpannableStringBuilder(getString(R.string.fragment_authorization_phone_action))
        spannedText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.choco_color2)),
            0,
            spannedText.length,
            0
        )
        binding.buttonFragmentAuthorizationPhoneAction.text = spannedText.append("\n").append(getIncorectPhoneSpannable())
    }

    private fun getIncorectPhoneSpannable(): SpannableStringBuilder {
        val spannedText = SpannableStringBuilder(getString(R.string.fragment_authorization_phone_incorrect))
        spannedText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.choco_color_incorrect_text)),
            0,
            spannedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second argument means the 12 is in density-independent pixels, so the error line is
        // the same physical size on every screen density.
        spannedText.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            spannedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedText
    }

    private fun dismissIncorrectPhoneError() {
        binding.edittextFragmentAuthorizationPhoneNumber.setTextColor(ContextCompat.getColor(requireContext(),R.color.choco_color_dark_blue))
        binding.textviewPhoneNumberPrefix.setTextColor(ContextCompat.getColor(requireContext(),R.color.choco_color_dark_blue))
        // Resets the button to the single-line label with no error line.
        val spannedText = SpannableStringBuilder(getString(R.string.fragment_authorization_phone_action))
        spannedText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.choco_color2)),
            0,
            spannedText.length,
            0
        )
        binding.buttonFragmentAuthorizationPhoneAction.text = spannedText
    }

    private fun changeAgreementTextColor() {
        // getText keeps the resource's annotation markup; only the first annotation is colored,
        // and with none the text is shown as is.
        val spannableString = getText(R.string.fragment_authorization_phone_license_aggreement) as SpannedString
        val annotatedPart = spannableString.getSpans(0,spannableString.length,Annotation::class.java).firstOrNull()
        // SpannedString is immutable, so spans go on a mutable copy; positions still come from the
        // original, and both share the same offsets.
        val spannableText = SpannableString(spannableString)
        if (annotatedPart!=null) {
            spannableText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.choco_color_main_red)),
                spannableString.getSpanStart(annotatedPart),
                spannableString.getSpanEnd(annotatedPart),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textviewFragmentAuthorizationLicense.text = spannableText
    }

    private fun initializeListeners() {
        binding.buttonFragmentAuthorizationPhoneAction.setOnClickListener {
            checkPhoneAndProceed()
        }
        binding.textviewFragmentAuthorizationLicense.setOnClickListener {
            transitionLicenseAgreement()
        }
        // afterTextChanged revalidates on each edit; the other two callbacks do nothing.
        binding.edittextFragmentAuthorizationPhoneNumber.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validatePhone(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            }
        )
        // Formats the raw digits into the mask as the user types; validatePhone relies on its
        // 15-character output.
        binding.edittextFragmentAuthorizationPhoneNumber.addTextChangedListener(MaskWatcher(mask))
        binding.edittextFragmentAuthorizationPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            setActionDoneListener(actionId)
        }
    }

    /**
     * Returns true only for Done, which acts as a button tap; other actions return false and keep
     * their default handling.
     */
    private fun setActionDoneListener(actionId: Int): Boolean {
        return if (actionId==EditorInfo.IME_ACTION_DONE) {
            binding.buttonFragmentAuthorizationPhoneAction.performClick()
            true
        } else false
    }

    override fun keyboardAppear() {
        // A bias of 0 moves the button to the top of its constraint range so it stays above the
        // keyboard.
        val layoutParams = binding.buttonFragmentAuthorizationPhoneAction.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.verticalBias = 0f
        // Assigning the params back makes the view lay out again with the new bias.
        binding.buttonFragmentAuthorizationPhoneAction.layoutParams = layoutParams
    }

    override fun keyboardDisappear() {
        val layoutParams = binding.buttonFragmentAuthorizationPhoneAction.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.verticalBias = 1f
        binding.buttonFragmentAuthorizationPhoneAction.layoutParams = layoutParams
    }

}
