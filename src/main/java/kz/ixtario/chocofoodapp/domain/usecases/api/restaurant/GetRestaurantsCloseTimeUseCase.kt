/*
 * Asks the repository for one restaurant's custom service notification, sending the restaurant ID
 * under the "restaurant_id" key of a request map.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CloseRestInfoResponse
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetRestaurantsCloseTimeUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
) {
    suspend operator fun invoke(restID:Int): Result<CloseRestInfoResponse> {

        // The ID stays an Int in the map and is not turned into a string.
        val request = mapOf("restaurant_id" to restID)

        return restaurantDomainRepository.getCustomServiceNotification(request)
    }
}
