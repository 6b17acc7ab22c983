/*
 * Defines a closed set of effect values, each holding the data its consumer needs to act: review
 * or cart navigation, cart clearing, a receipt, cancel reasons, errors and payment results.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.contract

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason

sealed class OrderDetailEffect {
    data class TransitionToReview(val restId: String, val orderID: Int, val restTitle: String, val restImageURL: String, val rating: Int) : OrderDetailEffect()
    data class ShowOrderCancelReason(val orderCancelReason: ErrorReason) : OrderDetailEffect()
    /**
     * Objects carry no data, so each is one shared instance.
     */
    object TransitionToCart : OrderDetailEffect()
    object ClearCart : OrderDetailEffect()
    data class ViewOrderReceipt(val receipt: String) : OrderDetailEffect()
    /**
     * Passes the whole Result, so the consumer must handle both success and failure.
     */
    data class TransitionToOrderCancel(val orderCancelReasons: Result<ArrayList<OrderCancelReason>>) : OrderDetailEffect()
    object CancelOrderError : OrderDetailEffect()
    data class ShowErrorMessage(val message: Throwable): OrderDetailEffect()
    /**
     * Even a successful Result may wrap null.
     */
    data class Handle3DSecure(val paymentStatusResponse: Result<SecureRequestItem?>) : OrderDetailEffect()
    data class HandlePaymentStatus(val paymentStatusResponse: OrderPaymentStatusResponse) : OrderDetailEffect()
    /**
     * A plain class, so two instances with the same URL are not equal.
     */
    class HandleRahmet(val rahmetUrl: String): OrderDetailEffect()

}
