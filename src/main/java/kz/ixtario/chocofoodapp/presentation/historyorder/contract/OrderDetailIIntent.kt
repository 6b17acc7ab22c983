/*
 * Defines the closed set of actions an order-detail screen can send, as a sealed hierarchy so a
 * `when` over OrderDetailIIntent can be exhaustive; variants needing input carry it as data-class
 * fields, the rest are singleton objects.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.contract

import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse

sealed class OrderDetailIIntent {
    data class GetOrderDetail(val orderId: Int) : OrderDetailIIntent()
    /**
     * Carries the cancellation reason text with the order id, unlike the parameterless CancelOrder
     * below.
     */
    data class RequestCancelOrder(val reason: String, val id: Int) : OrderDetailIIntent()
    data class LeaveReview(val rating: Int) : OrderDetailIIntent()
    data class GetOrderCancelReasons(val orderCode: Int) : OrderDetailIIntent()
    data class GetOrderPaymentStatus(val orderId: Int, val repay: Boolean) : OrderDetailIIntent()
    data class GetReceipt(val orderId: Int) : OrderDetailIIntent()
    data class StartListeningForStateUpdates(val orderId: Int) : OrderDetailIIntent()
    object StopListeningForStateUpdates : OrderDetailIIntent()
    object RepeatOrder : OrderDetailIIntent()
    object CancelOrder : OrderDetailIIntent()
    object ClearCart : OrderDetailIIntent()
    /**
     * Takes an already obtained payment status response rather than an order id.
     */
    data class Request3DSecure(val orderPaymentStatusResponse: OrderPaymentStatusResponse) : OrderDetailIIntent()
    data class HandleRahmet(val orderPaymentStatusResponse: OrderPaymentStatusResponse) : OrderDetailIIntent()
}
