/*
 * Declares the screen contract for adding a bank card. The View side covers card number, date and
 * CVV checks, card scanning, the save button and result dialogs, while the Presenter side supplies
 * a key and a token and sends the card and its secure post request. The parameter types link the
 * two halves: the BankSecureItem given to processAddBankCard holds the SecureData type that
 * securePostRequest accepts.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.Intent
import android.widget.EditText

import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AddBankCardFragmentContract {

    interface View : BaseView {

        fun initializeCloudPaymentKey()

        fun initializeSaveCheckState()

        fun initializePresenter()

        fun initiateOnScanPress()

        fun initiateCardCvvFocus()

        fun switchFocusNumberToDuration()

        fun initiateCloudLink()

        fun initiateCheckFromOrder(result: Int)

        fun initiateTransitionSave()

        fun initiateMasterVisaCardResult()

        fun initializeDatePicker()

        fun initializeCardResultDialogData(isSuccess: Boolean)

        fun processScanResult(data: Intent)

        fun processSecurePageResult(data: Intent)

        fun displayKeyboard()

        fun disableSoftInputFromAppearing(editText: EditText)

        fun processBankSecurePost(html: String, baseUrl: String)

        fun processAddBankCard(bankSecure: BankSecureItem)

        fun processAddBankCardError()

        fun processBankSecurePostError()

        fun displayCardResultDialog(isSuccess: Boolean)

        fun formattedCardNumber(): String

        fun isValidDate(): Boolean

        fun isValidCard(): Boolean

        fun isValidCVV(): Boolean

        fun checkValidation()

        fun enableSaveButton()

        fun disableSaveButton()

        fun sendMetricsAddPayment(success: Boolean)

        fun displayDateLayout()

        fun dismissDateLayout()
    }

    interface Presenter : BasePresenter<View> {

        fun getQuasaViaApiKey(): String

        /**
         * Returns a nullable token, but addUserBankCard takes a non-null one, so a caller must
         * handle null before passing it on.
         */
        fun initiateExtractToken(): String?

        fun addUserBankCard(token: String)

        fun securePostRequest(secure: BankSecureItem.SecureData)
    }
}
