/*
 * Loads a restaurant's promotions from the repository and returns them ordered by position,
 * highest first.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promotions

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository

class GetPromotionsByRestaurantUseCase @Inject constructor(private val promotionsDomainRepository: PromotionsDomainRepository) {
    suspend operator fun invoke(restaurantID: String):List<PromotionByRestaurant>{
        return when(val res = promotionsDomainRepository.promotionsByRestaurant(restaurantID)) {
            is Success -> {
                // Positions 1, 5 and 3 come back in the order 5, 3, 1.
                res.data.result.promotions.sortedByDescending { it.position }
            }
            else -> {
                // Any non-Success result becomes an empty list, so callers cannot tell a failed
                // request from a restaurant with no promotions.
                emptyList()
            }
        }

    }
}
