/*
 * Looks up an inactive favourite restaurant by id, passing straight through to the restaurant
 * repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.favorite

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.restaurant.InactiveFavorite
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetInactiveRestaurantUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
) {
    /**
     * No token is read here, unlike the other favourite use cases.
     */
    suspend operator fun invoke(id: Int): Result<InactiveFavorite> =
        restaurantDomainRepository.getInactiveRestaurant(id)
}
