/*
 * Loads one page of the user's favourite restaurants near a position. The saved token is read from
 * shared preferences and sent with "Token " in front. Paging and location go to the repository as
 * a map keyed limit, page, longitude and latitude, plus a fixed platform entry of android.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.favorite

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetFavoriteRestaurantsUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
) {
    /**
     * Longitude comes before latitude here, the reverse of GetCityByCoordinatesSuspend, so callers
     * must keep the order straight.
     */
    suspend operator fun invoke(
        limit: Int,
        page: Int,
        lon: Double,
        lat: Double
    ): Result<ListOfRestaurants> {
        // With no saved token the same request is still made, but with an empty token string.
        val prefToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?
            ?: return restaurantDomainRepository.getFavoriteRestaurants(
                String.empty(),
                mapOf(
                    "limit" to limit,
                    "page" to page,
                    "longitude" to lon,
                    "latitude" to lat,
                    "platform" to "android"
                )
            )
        val token = "Token $prefToken"
        return restaurantDomainRepository.getFavoriteRestaurants(
            token, mapOf(
                "limit" to limit,
                "page" to page,
                "longitude" to lon,
                "latitude" to lat,
                "platform" to "android"
            )
        )
    }
}
