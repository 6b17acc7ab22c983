/*
 * Converts the restaurant id string to an integer and sends it as restaurant_id to the
 * repository's opening-stats call, returning the repository's result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class AddRestOpenStatsUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
) {
    suspend operator fun invoke(restID: String): Result<Unit> {
        // A non-numeric id such as "12a" skips the repository call and yields Failed with
        // ChocoGenerecException.
        return restID.toIntOrNull()?.let { id ->
            val params = LinkedHashMap<String, Any>().apply {
                this["restaurant_id"] = id
            }
            restaurantDomainRepository.sendRestOpeningStats(params)
        } ?: Failed(ChocoGenerecException())
    }
}
