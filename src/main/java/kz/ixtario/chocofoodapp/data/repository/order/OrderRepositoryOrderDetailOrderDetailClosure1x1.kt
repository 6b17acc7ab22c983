/*
 * Defers an order-detail fetch: the captured token and order id are passed to orderDetailV2Suspend
 * on each invocation of this suspend lambda, and that result is returned as is.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

internal class OrderRepositoryOrderDetailOrderDetailClosure1x1(
    private val repository: OrderRepository,
    private val token: String,
    private val orderId: Int
) : suspend () -> OrderDetailResponseItemV2 {
    override suspend fun invoke(): OrderDetailResponseItemV2 {
        return repository.api.orderDetailV2Suspend(token, orderId)
    }
}
