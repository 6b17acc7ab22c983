/*
 * Exposes the repository's list of order cancellation reasons as an injectable suspend call and
 * returns the repository's Result unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository

class CancelOrderReasonsUseCaseSuspend @Inject constructor(private val orderRepository: OrderDomainRepository) {

    /**
     * Nothing is filtered or mapped here, so failures reach the caller exactly as the repository
     * reports them.
     */
    suspend operator fun invoke(): Result<ArrayList<OrderCancelReason>> = orderRepository.getOrderCancelReasons()

}
