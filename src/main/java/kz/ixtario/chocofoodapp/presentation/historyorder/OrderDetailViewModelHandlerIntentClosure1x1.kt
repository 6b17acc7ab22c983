/*
 * Acts as the collector of the order-detail intent flow and turns each intent into one call on
 * OrderDetailViewModel. The intent's payload fields are forwarded as named arguments, and the
 * branch names do not always mirror the model methods: ClearCart triggers clearCartAndRepeatOrder,
 * and CancelOrder fetches cancel reasons rather than cancelling. The model holds all state, so
 * this class only dispatches.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent

/**
 * Holds the view model whose methods the intents are routed to.
 */
internal class OrderDetailViewModelHandlerIntentClosure1x1(
    private val model: OrderDetailViewModel
) : FlowCollector<OrderDetailIIntent> {

    /**
     * A flow calls emit for the next intent only after this call returns, so intents are
     * dispatched one at a time and in the order they were sent.
     */
    override suspend fun emit(value: OrderDetailIIntent) {
        // RequestCancelOrder passes both the reason text and its id, while GetOrderCancelReasons
        // keys on the order code rather than the order id.
        when (value) {
            is OrderDetailIIntent.StartListeningForStateUpdates -> model.startFetchingOrderDetail(
                orderId = value.orderId
            )
            is OrderDetailIIntent.StopListeningForStateUpdates -> model.stopFetchingOrderDetail()
            is OrderDetailIIntent.GetOrderDetail -> model.getSingleOrderDetail(
                orderId = value.orderId
            )
            is OrderDetailIIntent.GetReceipt -> model.fetchReceiptURL(
                orderId = value.orderId
            )
            is OrderDetailIIntent.RepeatOrder -> model.repeatOrder()
            is OrderDetailIIntent.LeaveReview -> model.leaveReview(
                rating = value.rating
            )
            is OrderDetailIIntent.ClearCart -> model.clearCartAndRepeatOrder()
            is OrderDetailIIntent.GetOrderPaymentStatus -> model.getOrderPaymentStatus(
                orderId = value.orderId,
                repay = value.repay
            )
            is OrderDetailIIntent.Request3DSecure -> model.check3DSecureRequired(
                orderPaymentStatusResponse = value.orderPaymentStatusResponse
            )
            is OrderDetailIIntent.HandleRahmet -> model.handleRahmet(
                orderPaymentStatusResponse = value.orderPaymentStatusResponse
            )
            is OrderDetailIIntent.CancelOrder -> model.getCancelOrderReasons()
            is OrderDetailIIntent.RequestCancelOrder -> model.cancelOrderWithReason(
                reason = value.reason,
                reasonID = value.id
            )
            is OrderDetailIIntent.GetOrderCancelReasons -> model.getReasonsOfOrderCancel(
                orderCode = value.orderCode
            )
        }
    }
}
