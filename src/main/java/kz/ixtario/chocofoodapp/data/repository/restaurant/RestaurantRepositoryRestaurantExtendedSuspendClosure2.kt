/*
 * Wraps a restaurant id and repository as a parameterless suspend function that fetches the
 * extended restaurant from an absolute URL ending in that id.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant

import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended

internal class RestaurantRepositoryRestaurantExtendedSuspendClosure2(
    private val restaurantId: String,
    private val repository: RestaurantRepository
) : suspend () -> RestaurantExtended {
    override suspend fun invoke(): RestaurantExtended =
        repository.api.restaurantExtendedSuspend("https://app-backend.example/extended_restaurants/$restaurantId/")
}
