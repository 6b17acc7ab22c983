/*
 * Forwards a payment-status result to the view model's _paymentStatus, wrapping it in a new Event
 * on every call so that observers receive each result separately.
 */
package kz.ixtario.chocofoodapp.presentation.history

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse

internal class HistorySingleViewModelGetPaymentStatusClosure1x1(
    private val model: HistorySingleViewModel
) : suspend (Result<BaseResponse<OrderPaymentStatusResponse>>) -> Unit {

    override suspend fun invoke(result: Result<BaseResponse<OrderPaymentStatusResponse>>) {
        model._paymentStatus.value = Event(result)
    }
}
