/*
 * Builds the right PayRequest for each kind of payment method and action type, then starts it on
 * the session's pay interactor with itself as the PayDelegate. Every core callback becomes a
 * MainScreenUiEvent for MainReducer, whose state the screens and stateCollector read. Each
 * customer step (paying, restoring, sending fields, finishing 3-D Secure) first sends ShowLoading
 * and then hands the data to the core, so the loading route shows until the core answers. The
 * payment from the latest callback that carries one is kept in payment. The top-level functions at
 * the end only forward to the view model.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.interactors.pay.PayDelegate
import com.renbero.msdk.core.domain.interactors.pay.PayRequest
import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.SavedCardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.CardSaleTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.SavedCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.payment.restore.RestorePaymentRequest
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.base.mvi.TimeMachine
import com.renbero.msdk.ui.base.mvvm.BaseViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the payment of the session and turns the core's callbacks into main screen events.
 */
class MainViewModel(private val session: MSDKCoreSession) :
    BaseViewModel<MainScreenState, MainScreenUiEvent>(), PayDelegate {

    /**
     * state and timeMachine are read from this reducer on each access, so all three always refer
     * to the same instance.
     */
    override val reducer = MainReducer(MainScreenState())
    override val state: StateFlow<MainScreenState> get() = reducer.state
    override val timeMachine: TimeMachine<MainScreenState> get() = reducer.timeMachine

    /**
     * A synchronous snapshot, for screens that need the current state without collecting the flow.
     */
    val lastState: MainScreenState get() = getLastState()

    /**
     * The payment as last reported by the core.
     */
    var payment: Payment? = null
        /**
         * Only the delegate callbacks below write it.
         */
        private set

    fun payNewCard(
        method: UIPaymentMethod.UICardPayPaymentMethod,
        actionType: SDKActionType,
        customerFields: List<CustomerField>,
        recipientInfo: RecipientInfo? = null,
    ) {
        // A month or year that SdkExpiry cannot supply becomes 0. The year is then widened: 7
        // becomes 2007 and 25 becomes 2025, while 0 and values of 100 or more stay as they are.
        val expiry = SdkExpiry(method.expiry)
        // The form takes a two-digit year; the gateway gets the full year.
        val date = CardDate(expiry.month ?: 0, (expiry.year ?: 0).let { if (it in 1..99) 2000 + it else it })
        // The when covers every action type. Only Sale and Auth carry saveCard and recipientInfo,
        // Verify still needs the CVV, and Tokenize sends just the PAN, date and holder.
        val request: PayRequest = when (actionType) {
            SDKActionType.Sale -> NewCardSaleRequest(method.cvv, method.pan, date, method.cardHolder, method.saveCard)
                .also { it.recipientInfo = recipientInfo }
            SDKActionType.Auth -> CardAuthRequest(method.cvv, method.pan, date, method.cardHolder, method.saveCard)
                .also { it.recipientInfo = recipientInfo }
            SDKActionType.Verify -> CardVerifyRequest(method.cvv, method.pan, date, method.cardHolder)
            SDKActionType.Tokenize -> CardTokenizeRequest(method.pan, date, method.cardHolder)
        }
        // Every request type gets the values already entered on the method itself.
        request.customerFields = method.customerFieldValues
        pay(request)
    }

    /**
     * Non-Auth actions, Verify and Tokenize included, fall through to the sale branches.
     */
    fun paySavedCard(
        actionType: SDKActionType,
        method: UIPaymentMethod.UISavedCardPayPaymentMethod,
        token: String?,
        recipientInfo: RecipientInfo?,
        customerFields: List<CustomerField>,
    ) {
        // With a payment token the card is named by the token, otherwise by the saved account.
        val request: PayRequest = when {
            // Branch order matters: Auth with a token gives CardAuthTokenizeRequest, Auth without
            // one gives SavedCardAuthRequest, a token alone gives CardSaleTokenizeRequest, and
            // otherwise SavedCardSaleRequest is used.
            actionType == SDKActionType.Auth && token != null ->
                CardAuthTokenizeRequest(method.cvv).also { it.recipientInfo = recipientInfo }
            actionType == SDKActionType.Auth ->
                SavedCardAuthRequest(method.cvv, method.savedAccount.id).also { it.recipientInfo = recipientInfo }
            token != null ->
                CardSaleTokenizeRequest(method.cvv).also { it.recipientInfo = recipientInfo }
            else ->
                SavedCardSaleRequest(method.cvv, method.savedAccount.id).also { it.recipientInfo = recipientInfo }
        }
        // As with new cards, the field values come from the method, not from the customerFields
        // list.
        request.customerFields = method.customerFieldValues
        pay(request)
    }

    fun payGoogle(
        actionType: SDKActionType,
        method: UIPaymentMethod.UIGooglePayPaymentMethod,
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        recipientInfo: RecipientInfo?,
    ) {
        // Only Auth and Verify get their own request. Sale and every other action, Tokenize
        // included, become a sale. Verify carries no recipientInfo.
        val request: PayRequest = when (actionType) {
            SDKActionType.Auth -> GooglePayAuthRequest(merchantId, token, environment).also { it.recipientInfo = recipientInfo }
            SDKActionType.Verify -> GooglePayVerifyRequest(merchantId, token, environment)
            else -> GooglePaySaleRequest(merchantId, token, environment).also { it.recipientInfo = recipientInfo }
        }
        request.customerFields = method.customerFieldValues
        pay(request)
    }

    /**
     * An alternative method pays on its own page; the payment is polled meanwhile.
     */
    fun payAps(method: UIPaymentMethod.UIApsPaymentMethod) {
        // pay sends ShowLoading and starts the sale before ShowApsPage is sent, so the page event
        // is the later one the reducer sees.
        pay(ApsSaleRequest(method.paymentMethod.code).also { it.customerFields = method.customerFieldValues })
        // The core reports the payment's progress through the same delegate callbacks while the
        // page is open.
        sendEvent(MainScreenUiEvent.ShowApsPage(method.paymentMethod))
    }

    /**
     * The common entry point for every payment: this view model is passed as the delegate, so each
     * outcome comes back through the callbacks below.
     */
    fun pay(request: PayRequest) {
        sendEvent(MainScreenUiEvent.ShowLoading)
        session.payInteractor.execute(request, this)
    }

    /**
     * Goes on polling the payment the init call returned.
     */
    fun restorePayment() {
        sendEvent(MainScreenUiEvent.ShowLoading)
        // The request is built with no arguments; the restored payment's progress arrives through
        // the same callbacks as a new payment's.
        session._paymentRestoreInteractor.execute(RestorePaymentRequest(), this)
    }

    fun sendCustomerFields(fields: List<CustomerFieldValue>) {
        sendEvent(MainScreenUiEvent.ShowLoading)
        // The core's answer arrives through the delegate, for example onThreeDSecure or
        // onCompleteWithSuccess.
        session.payInteractor.sendCustomerFields(fields)
    }

    fun sendClarificationFields(fields: List<ClarificationFieldValue>) {
        sendEvent(MainScreenUiEvent.ShowLoading)
        session.payInteractor.sendClarificationFields(fields)
    }

    /**
     * The 3-D Secure page reached its return URL.
     */
    fun threeDSecureHandled(url: String) {
        sendEvent(MainScreenUiEvent.ShowLoading)
        // The redirect URL goes to the core unchanged; onThreeDSecureRedirectComplete or a final
        // callback follows.
        session.payInteractor.threeDSecureRedirectHandle(url)
    }

    /**
     * Only sends the event. stateCollector routes a state whose isReset is true back to
     * PaymentMethods.
     */
    fun tryAgain() = sendEvent(MainScreenUiEvent.TryAgain)

    fun showError(error: ErrorResult) = sendEvent(MainScreenUiEvent.ShowError(error))

    /**
     * The request is null because here the core asked for the fields itself.
     */
    override fun onCustomerFields(customerFields: List<CustomerField>) =
        sendEvent(MainScreenUiEvent.ShowCustomerFields(customerFields, null))

    /**
     * Returns nothing and stores no payment, because this callback carries none.
     */
    override fun onPaymentCreated() {
        // Loading is already shown since the payment was started.
    }

    /**
     * Each callback that carries a payment stores it before sending its event, so payment is
     * already current when the new state is collected.
     */
    override fun onClarificationFields(clarificationFields: List<ClarificationField>, payment: Payment) {
        this.payment = payment
        sendEvent(MainScreenUiEvent.ShowClarificationFields(clarificationFields))
    }

    override fun onCompleteWithDecline(isTryAgain: Boolean, paymentMessage: String, payment: Payment) {
        this.payment = payment
        sendEvent(MainScreenUiEvent.ShowDeclinePage(paymentMessage, isTryAgain))
    }

    override fun onCompleteWithSuccess(payment: Payment) {
        this.payment = payment
        sendEvent(MainScreenUiEvent.ShowSuccessPage)
    }

    /**
     * Leaves payment as it was; the error reaches the screen through state, and stateCollector
     * reports it.
     */
    override fun onError(code: ErrorCode, message: String) =
        sendEvent(MainScreenUiEvent.ShowError(ErrorResult(code, message)))

    /**
     * Only records the payment and sends no event, so the screen stays as it is.
     */
    override fun onStatusChanged(status: PaymentStatus, payment: Payment) {
        this.payment = payment
    }

    override fun onThreeDSecure(threeDSecurePage: ThreeDSecurePage, isCascading: Boolean, payment: Payment) {
        this.payment = payment
        sendEvent(MainScreenUiEvent.ShowThreeDSecurePage(threeDSecurePage, isCascading))
    }

    /**
     * Once the 3-D Secure redirect is done, loading shows until a final callback arrives.
     */
    override fun onThreeDSecureRedirectComplete() = sendEvent(MainScreenUiEvent.ShowLoading)

    /**
     * Ignores modelClass and always builds a MainViewModel, so the unchecked cast holds only when
     * a MainViewModel is requested.
     */
    class Factory(private val session: MSDKCoreSession) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(session) as T
    }
}

/**
 * The parameter order differs from the member: actionType comes before method here.
 */
fun payNewCard(
    mainViewModel: MainViewModel,
    actionType: SDKActionType,
    method: UIPaymentMethod.UICardPayPaymentMethod,
    recipientInfo: RecipientInfo?,
    customerFields: List<CustomerField>,
) = mainViewModel.payNewCard(method, actionType, customerFields, recipientInfo)

/**
 * Passes every argument through in the member's order.
 */
fun payGoogle(
    mainViewModel: MainViewModel,
    actionType: SDKActionType,
    method: UIPaymentMethod.UIGooglePayPaymentMethod,
    merchantId: String,
    token: String,
    environment: GooglePayEnvironment,
    recipientInfo: RecipientInfo?,
) = mainViewModel.payGoogle(actionType, method, merchantId, token, environment, recipientInfo)

/**
 * Sends ShowError, which stateCollector reports through onError.
 */
fun showError(mainViewModel: MainViewModel, error: ErrorResult) = mainViewModel.showError(error)
