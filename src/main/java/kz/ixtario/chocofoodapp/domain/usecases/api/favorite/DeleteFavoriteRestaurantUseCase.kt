/*
 * Removes a restaurant from the user's favourites through the restaurant repository, sending the
 * saved user token with "Token " in front.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.favorite

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class DeleteFavoriteRestaurantUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
) {
    suspend operator fun invoke(restaurantId: Int): Result<Unit> {
        // Unlike adding, a missing token does not fail here. The request still goes out with an
        // empty token string. A stored empty token becomes "Token " with nothing after it.
        val prefToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?
            ?: return restaurantDomainRepository.deleteFavoriteRestaurant(
                String.empty(),
                restaurantId
            )
        val token = "Token $prefToken"
        return restaurantDomainRepository.deleteFavoriteRestaurant(token, restaurantId)
    }
}
