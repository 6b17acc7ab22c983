/*
 * Loads the delivery order for a delivery request ID from the ordering repository and returns its
 * Result without transformation.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrder
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository

class GetDeliveryOrderUseCaseSuspend @Inject constructor(
    private val orderingDomainRepository: OrderingDomainRepository
) {

    /**
     * Only the request ID is passed; unlike the token-based use cases here, no auth header is
     * built.
     */
    suspend operator fun invoke(
        deliveryRequestId: String
    ): Result<DeliveryOrder> = orderingDomainRepository.getDeliveryOrder(deliveryRequestId)

}
