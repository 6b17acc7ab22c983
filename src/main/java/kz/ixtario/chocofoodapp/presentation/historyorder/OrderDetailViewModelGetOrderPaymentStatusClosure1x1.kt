/*
 * Handles a payment-status result. On success with a non-null payload, it emits a payment-status
 * effect, and on a repay attempt it also sends a return-to-payment analytics event. Failed results
 * and null payloads emit nothing.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelGetOrderPaymentStatusClosure1x1(
    private val viewModel: OrderDetailViewModel,
    private val repay: Boolean
) : suspend (Result<BaseResponse<OrderPaymentStatusResponse>>) -> Unit {
    override suspend fun invoke(result: Result<BaseResponse<OrderPaymentStatusResponse>>) {
        if (result is Success) {
            result.data.result?.let { orderPayment ->
                viewModel.setEffect { OrderDetailEffect.HandlePaymentStatus(orderPayment) }
                // Analytics fires only for repay calls, and only after the payment-status effect
                // has been set.
                if (repay) {
                    val provider = orderPayment.responseBill?.provider
                    val code = viewModel._orderDetailV2.value?.code
                    // Needs both the order code from the view model's current order detail and the
                    // bill provider, otherwise the event is skipped.
                    if (code != null && provider != null) {
                        AnalyticsEventsHelper.returnToPayment(code, provider)
                    }
                }
            }
        }
    }
}
