/*
 * Looks up courier tracking data for a delivery request ID by delegating to the ordering
 * repository. The Result's payload may be null, so callers must handle a missing track.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository

class GetCourierTrackNetworkUseCase @Inject constructor(
    private val orderingDomainRepository: OrderingDomainRepository
) {

    suspend operator fun invoke(
        deliveryRequestId: String
    ): Result<CourierTrackNetworkItem?> = orderingDomainRepository.getCourierTrack(deliveryRequestId)

}
