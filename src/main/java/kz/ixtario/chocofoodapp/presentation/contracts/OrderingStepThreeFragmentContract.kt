/*
 * Declares the final ordering step's contract, covering payment and order creation. The presenter
 * reads cart items and the bonus amount, builds request parameters from an OrderingItem, creates
 * the order and can request a 3-D Secure step. The view receives each response through its process
 * methods and drives payment-type selection, the pay button and the dialogs. Errors reach the view
 * as strings shown in dialogs.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.RadioButton

import java.util.ArrayList
import java.util.HashMap

import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrderingStepThreeFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateExtractCartItems()
        fun initiateExtractBonusAmount(): Int
        /**
         * The displayPaymentProgress flag is passed with each call, so the caller chooses for
         * every request whether progress is shown.
         */
        fun initiateRequestCreateOrder(orderItem: OrderingItem, displayPaymentProgress: Boolean)
        /**
         * Takes Secure3dData, a type nested in the same order response class that
         * processOrderRequest receives.
         */
        fun initiateRequestSecure(secureData: OrderResponseItemHermes.Secure3dData)
        fun initiateRequestQuasaViaStatus()
        fun initiateRequestRestaurantInformation(restaurantSlug: String)
        /**
         * Returns a HashMap<String, Any> with non-null values, so an optional order field must be
         * left out or given a value rather than stored as null.
         */
        fun initializeOrderParams(orderItem: OrderingItem): HashMap<String, Any>
        /**
         * Returns a non-null String built from the error Bundle, the same type as the message
         * parameter of displayCreateOrderErrorDialog.
         */
        fun processOrderCreationError(errorData: Bundle): String
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeOrderInformation()
        fun initializeBonusesUsedView()
        fun initializeUseBalanceViews()
        fun initializeBalanceAmountView()
        fun initializePayButtonText(text: String)
        fun initiateCheckPaymentType()
        fun initiateCheckPaymentTypeSelected()
        fun initiateAttachPaymentType(paymentType: String)
        fun initiateAttachChangeFrom()
        fun initiateAttachIsUseBonus(isUseBonus: Boolean)
        fun initiateEnablePayButton()
        fun initiateDisablePayButton()
        fun initiateRestoreUseBalanceView()
        fun initiateAddBalanceView(radioButton: RadioButton)
        fun initiateRemoveBalanceView()
        /**
         * Takes a nullable Editable, so it may be called with no text at all.
         */
        fun initiateFormatChangeFromValue(text: Editable?)
        fun initiateCalculateBonusesWillBeUsed()
        fun initiateSendOrderCreationEvent()
        fun initiateAnalyticsTransaction(data: ArrayList<CartItem>)
        fun initiateSendPurhaseEvent()
        fun processOrderRequest(data: OrderResponseItemHermes)
        fun processSecureRequest(data: SecureRequestItem)
        fun processPaymentStatus(data: Intent?)
        fun processReturnedBankCardData(data: Intent?)
        fun displayPaymentTypesProgress()
        fun dismissPaymentTypesProgress()
        fun displayWarningDialog()
        fun displayPaymentStatusDialog()
        fun displayPaymentErrorDialog(message: String)
        fun displayCreateOrderErrorDialog(message: String)
        fun processQuasaViaStatus(status: QuasaViaStatusItem)
        fun dismissPaymentStatusDialog()
        fun initiateTransactionBankCards()
        fun initiateTransaction3DSecurePage(secureRequestItem: SecureRequestItem)
        fun processPaymentTypes(paymentMethods: Restaurant.PaymentMethods)
        fun displayCashPaymentType()
        fun displayBankCardPaymentType()
        fun displayBonusPaymentType()
        fun displayRahmetPaymentType()
        fun displayVisaPremiumPaymentType()
        fun displayDeliveryRushDialog()
    }

}
