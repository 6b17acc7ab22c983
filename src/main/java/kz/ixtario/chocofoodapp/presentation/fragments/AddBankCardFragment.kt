/*
 * A form screen that collects card number, expiry and CVV, and enables Save only when all three
 * validate. On Save it builds a cryptogram with the card SDK and passes it to the presenter. The
 * presenter answers through processAddBankCard or the error callbacks. When the answer carries an
 * ACS URL, the presenter posts the secure data and processBankSecurePost launches the secure-page
 * activity, whose JSON result decides the outcome. Every outcome ends in displayCardResultDialog,
 * which shows a toast and, on success only, finishes the host activity with RESULT_OK. The chosen
 * month is the only state kept outside the views.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.contracts.AddBankCardFragmentContract
import kz.ixtario.chocofoodapp.presentation.presenter.AddBankCardFragmentPresenter
import org.json.JSONObject
import ru.quasavia.sdk.CardFactory

/**
 * Adds a bank card for the card provider that takes a card cryptogram: the number, expiry (month
 * chooser and year picker) and CVV are checked, the cryptogram goes to the server, and a 3-D Secure
 * page follows when the bank asks for one.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddBankCardFragment : Hilt_AddBankCardFragment(R.layout.fragment_add_bank_card_new), AddBankCardFragmentContract.View {

    @Inject
    lateinit var presenter: AddBankCardFragmentPresenter

    private val binding by viewBindingWithBinder(AddBankCardFragmentBindingClosure2)
    /**
     * Holds the last cryptogram sent to the presenter; it is empty when the SDK threw while
     * building it.
     */
    private var cardCryptogram = ""
    /**
     * Two-digit month chosen in the picker, such as "03"; it is null until a month is tapped, and
     * isValidDate checks nothing else.
     */
    private var month: String? = null

    /**
     * Registered at construction, as the Activity Result API requires; a result without a data
     * intent shows no dialog at all.
     */
    private val securePageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let(::processSecurePageResult)
    }

    override fun initializeFragmentTag(): String = AddBankCardFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached first, so callbacks triggered while the views and listeners
        // are set up find it attached.
        initializePresenter()
        initializeViews()
        initializeListeners()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun initializePresenter() {
        presenter.attach(this)
        presenter.initializeParams()
    }

    override fun initializeViews() {
        // Hides the activity's shared toolbar, because this layout has its own back button.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
        initializeDatePicker()
        // Save starts disabled, and only checkValidation turns it on.
        disableSaveButton()
    }

    override fun initializeArguments() = Unit

    override fun initializeListeners() {
        binding.backBtn.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.edittextAddBankCardNumber.doAfterTextChanged { checkValidation() }
        binding.edittextAddBankCardCvv.doAfterTextChanged { checkValidation() }
        // Both focus and click open the picker, because the focus callback does not fire again
        // when the field already has focus.
        binding.edittextAddBankCardDuration.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) displayDateLayout() }
        binding.edittextAddBankCardDuration.setOnClickListener { displayDateLayout() }
        binding.fragmentAddBankCardSaveBtn.setOnClickListener { initiateTransitionSave() }
        binding.itemFragmentAddCardDate.buttonReadyAction.setOnClickListener {
            dismissDateLayout()
            // The picker's ready button hides it and then moves to CVV, but only if the CVV is not
            // yet valid.
            initiateCardCvvFocus()
        }
    }

    override fun initializeCloudPaymentKey() = Unit

    override fun initializeSaveCheckState() = Unit

    override fun initiateOnScanPress() = Unit

    override fun initiateCardCvvFocus() {
        if (!isValidCVV()) binding.edittextAddBankCardCvv.requestFocus()
    }

    override fun switchFocusNumberToDuration() {
        binding.edittextAddBankCardDuration.requestFocus()
    }

    override fun initiateCloudLink() = Unit

    override fun initiateCheckFromOrder(result: Int) {
        // Any positive value counts as success; zero or less leaves the screen open after the
        // error toast.
        if (result <= 0) return
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("ADD_CARD_RESULT_KEY", 1))
            finish()
        }
    }

    override fun initiateTransitionSave() {
        // The cryptogram is built from the digits-only number, the MMYY expiry, the raw CVV and
        // the presenter's API key; any exception from the SDK gives an empty string instead of a
        // crash.
        cardCryptogram = runCatching {
            CardFactory.create(formattedCardNumber(), expiryMonthYear(), binding.edittextAddBankCardCvv.text.toString())
                .cardCryptogram(presenter.getQuasaViaApiKey())
        }.getOrDefault("")
        displayProgress()
        presenter.addUserBankCard(cardCryptogram)
    }

    override fun initiateMasterVisaCardResult() = Unit

    override fun initializeDatePicker() {
        val picker = binding.itemFragmentAddCardDate
        // The year picker spans the current year through ten years ahead, which is eleven values.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        picker.yearPicker.minValue = year
        picker.yearPicker.maxValue = year + 10
        picker.yearPicker.setOnValueChangedListener { _, _, _ -> showDate() }
        listOf(
            picker.textviewJanuary, picker.textviewFebruary, picker.textviewMarch, picker.textviewApril,
            picker.textviewMay, picker.textviewJune, picker.textviewJuly, picker.textviewAugust,
            picker.textviewSeptember, picker.textviewOctober, picker.textviewNovember, picker.textviewDecember
        ).forEachIndexed { index, view ->
            view.setOnClickListener {
                // The index is 0-based in list order, so January (index 0) becomes "01" and
                // December (index 11) becomes "12".
                month = "%02d".format(index + 1)
                showDate()
            }
        }
    }

    private fun showDate() {
        // Text is written only once a month is chosen; turning the year first leaves the field
        // empty until a month is tapped.
        month?.let { binding.edittextAddBankCardDuration.setText("$it/${binding.itemFragmentAddCardDate.yearPicker.value}") }
        checkValidation()
    }

    /** MMYY from the shown MM/YYYY. */
    private fun expiryMonthYear(): String {
        val date = binding.edittextAddBankCardDuration.text.toString()
        // The first two characters are the month and the last two are the end of the year; for
        // example, "05/2030" gives "0530".
        return date.take(2) + date.takeLast(2)
    }

    override fun initializeCardResultDialogData(isSuccess: Boolean) = displayCardResultDialog(isSuccess)

    override fun processScanResult(data: Intent) = Unit

    override fun processSecurePageResult(data: Intent) {
        val json = data.getStringExtra("json") ?: return
        // A missing key or malformed JSON gives a null status, which counts as failure; only the
        // exact value "ok" counts as success.
        val status = runCatching { JSONObject(json).getString("payment_status") }.getOrNull()
        sendMetricsAddPayment(status == "ok")
        displayCardResultDialog(status == "ok")
    }

    override fun displayKeyboard() = Unit

    override fun disableSoftInputFromAppearing(editText: EditText) {
        // The field still takes focus, but no soft keyboard opens for it.
        editText.showSoftInputOnFocus = false
    }

    override fun processBankSecurePost(html: String, baseUrl: String) {
        securePageLauncher.launch(SecurePageActivity.newIntent(requireContext(), html, baseUrl))
    }

    override fun processAddBankCard(bankSecure: BankSecureItem) {
        val secureData = bankSecure.secureData
        // An ACS URL means the bank asks for 3-D Secure, so the presenter posts the secure data
        // and later calls processBankSecurePost or processBankSecurePostError. Without one, the
        // card is already added.
        if (secureData?.acsUrl != null) {
            displayProgress()
            presenter.securePostRequest(secureData)
        } else {
            sendMetricsAddPayment(true)
            displayCardResultDialog(true)
        }
    }

    override fun processAddBankCardError() = displayCardResultDialog(false)

    override fun processBankSecurePostError() = displayCardResultDialog(false)

    override fun displayCardResultDialog(isSuccess: Boolean) {
        displayMessage(getString(if (isSuccess) R.string.fragment_add_bank_card_success else R.string.occured_payment_general_error))
        initiateCheckFromOrder(if (isSuccess) 1 else 0)
    }

    override fun formattedCardNumber(): String = binding.edittextAddBankCardNumber.text.toString().filter(Char::isDigit)

    override fun isValidDate(): Boolean = month != null

    /** 16 digits passing the Luhn check. */
    override fun isValidCard(): Boolean {
        val digits = formattedCardNumber()
        if (digits.length != 16) return false
        // Every second digit from the right is doubled, and 9 is subtracted when the result
        // exceeds 9. For 4111111111111111, the seven doubled 1s give 14, the doubled leading 4
        // gives 8 and the eight undoubled 1s give 8; the total is 30, which ends in 0, so the
        // number passes.
        return digits.reversed().mapIndexed { i, c ->
            val d = c.digitToInt() * (if (i % 2 == 1) 2 else 1)
            if (d > 9) d - 9 else d
        }.sum() % 10 == 0
    }

    /**
     * Exactly three characters are required; a null text is invalid.
     */
    override fun isValidCVV(): Boolean = binding.edittextAddBankCardCvv.text?.length == 3

    override fun checkValidation() {
        // A single space as the error marks the field without showing a message, and it is set
        // only once 16 digits are entered, so partial input is never flagged.
        binding.addBankCardNumberLayout.error = if (formattedCardNumber().length == 16 && !isValidCard()) " " else null
        if (isValidCard() && isValidDate() && isValidCVV()) enableSaveButton() else disableSaveButton()
    }

    override fun enableSaveButton() {
        binding.fragmentAddBankCardSaveBtn.isEnabled = true
    }

    override fun disableSaveButton() {
        binding.fragmentAddBankCardSaveBtn.isEnabled = false
    }

    override fun sendMetricsAddPayment(success: Boolean) = Unit

    override fun displayDateLayout() {
        binding.itemFragmentAddCardDate.cardDateLayout.isVisible = true
    }

    override fun dismissDateLayout() {
        binding.itemFragmentAddCardDate.cardDateLayout.isVisible = false
    }

    override fun displayProgress() = Unit

    override fun dismissProgress() = Unit

    override fun displayMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newInstance() = AddBankCardFragment()
    }
}
