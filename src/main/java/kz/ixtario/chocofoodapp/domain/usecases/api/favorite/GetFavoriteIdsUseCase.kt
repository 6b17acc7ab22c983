/*
 * Fetches the ids of the user's favourite restaurants, sending the token saved in shared
 * preferences as "Token <value>".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.favorite

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetFavoriteIdsUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
) {
    suspend operator fun invoke(): Result<List<Int>> {
        // Without a saved token, an empty successful list is returned and the repository is not
        // called. The value is not cast to String, so it is put into the string as whatever type
        // was stored.
        val prefToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token") ?: return Success(listOf())
        val token = "Token $prefToken"
        return restaurantDomainRepository.getFavoriteIds(token)
    }
}
