/*
 * Holds a token and order id for an order-detail fetch; every invocation of this suspend lambda
 * makes a fresh orderDetailV2Suspend call with them and returns its result.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

internal class OrderRepositoryOrderDetailWithIntervalOrderDetailClosure1x1(
    private val repository: OrderRepository,
    private val token: String,
    private val orderId: Int
) : suspend () -> OrderDetailResponseItemV2 {
    override suspend fun invoke(): OrderDetailResponseItemV2 {
        return repository.api.orderDetailV2Suspend(token, orderId)
    }

}
