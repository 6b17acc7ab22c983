/*
 * Gets categories with counts for a coordinate pair by passing the call to the repository with a
 * fixed status of "active".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetCategoriesWithCountUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
) {
    suspend operator fun invoke(longitude: Double, latitude: Double): Result<CategoriesResult> {
        // Longitude goes before latitude, in the same order as this method's parameters.
        return restaurantDomainRepository.getCategoriesWithCount(longitude, latitude, "active")
    }
}
