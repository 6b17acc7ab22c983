/*
 * Wraps a payment-status request as a suspend lambda, capturing the repository, token and order
 * code so that each invocation calls getOrderPaymentStatus and returns its response unchanged.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse

internal class OrderRepositoryGetOrderPaymentStatusOrderPaymentStatusClosure2x1(
    private val repository: OrderRepository,
    private val token: String,
    private val orderCode: Int,
) : suspend () -> BaseResponse<OrderPaymentStatusResponse> {

    override suspend fun invoke(): BaseResponse<OrderPaymentStatusResponse> {
        return repository.api.getOrderPaymentStatus(token, orderCode)
    }

}
