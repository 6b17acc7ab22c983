/*
 * Passes the upsale input straight to the restaurant repository and returns its Result unchanged,
 * with no address lookup, favorite marking or repackaging of failures.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.restaurant.InputForUpsale
import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetUpsaleRestaurants @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
) {
    suspend operator fun invoke(
        inputForUpsale: InputForUpsale
    ): Result<List<UpsaleRestaurantId>> {
        return restaurantDomainRepository.getUpsaleRestaurants(inputForUpsale)
    }
}
