/*
 * Asks the restaurant repository how many restaurants fall in a set of categories at a given
 * location.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.restaurant.RestaurantCount
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetRestaurantCountByCategoryUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
) {

    suspend operator fun invoke(
        categoryIds: List<String>,
        longitude: Double,
        latitude: Double
    ): Result<RestaurantCount> {
        // joinToString() uses its default ", " separator, so ["3","7"] becomes "3, 7". The fourth
        // argument is always the literal "active".
        return restaurantDomainRepository.getRestaurantCountByCategory(
            categoryIds.joinToString(), longitude, latitude, "active"
        )
    }
}
