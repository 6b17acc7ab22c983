/*
 * Fetches popular restaurants near a coordinate and converts the repository's result into
 * ComplexRestaurant items. The Failed and Loading states are passed through.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.models.restaurant.toListOfComplexRestaurants
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetPopularRestaurantsUseCase @Inject constructor(private val restaurantDomainRepository: RestaurantDomainRepository) {
    suspend operator fun invoke(latitude: Double, longitude: Double): Result<List<ComplexRestaurant>> {
        // Failed is rebuilt with the same exception so that the returned type becomes
        // Result<List<ComplexRestaurant>>.
        return when (val result = restaurantDomainRepository.getPopularRestaurants(latitude, longitude)) {
            is Failed -> {
                Failed(result.exception)
            }
            is Success -> {
                // The data is cast to ListOfRestaurants; any other payload type throws
                // ClassCastException instead of producing Failed.
                val restaurants = (result.data as ListOfRestaurants).toListOfComplexRestaurants()
                Success(restaurants)
            }
            is Loading -> Loading
        }
    }
}
