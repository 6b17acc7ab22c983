/*
 * Loads cheap-delivery restaurants either as a paged flow or as a single page, and flags each
 * restaurant whose id is in the favorites list. Both paths build parameters from the current
 * address plus page and limit before calling the repository. favoritesManager is field-injected,
 * so it must be set before either method runs.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetCheapDeliveryRestaurantsUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository,
) {

    @Inject
    lateinit var favoritesManager: FavoritesManager

    suspend fun getPaginated(
        page: Int,
        limit: String,
    ): Flow<PagingData<ListOfRestaurants.RestaurantResult>> {

        // limit.toInt() throws NumberFormatException for a non-numeric limit such as "ten".
        val params = getRestRequestParameters(page, limit.toInt())

        val fromDb = restaurantDomainRepository.getCheapDeliveryRestaurantsPagingFlow(params)

        val favIdList = favoritesManager.getFavoritesIdList().orEmpty()

        // With no favorites the flow is returned unchanged, so isFavorite keeps whatever value the
        // repository gave it.
        if (favIdList.isEmpty()) return fromDb

        return fromDb.map {
            it.map { result ->
                result.restaurant.isFavorite = (result.restaurant.id !in favIdList).not()
                result
            }
        }
    }

    suspend fun getPlain(
        page: Int,
        limit: String,
    ): Result<ListOfRestaurants> {

        val favIdList = favoritesManager.getFavoritesIdList().orEmpty()

        val params = getRestRequestParameters(page, limit.toInt())

        val result = restaurantDomainRepository.getCheapDeliveryRestaurants(params)
        // Here isFavorite is set for every item even when there are no favorites, so each one
        // becomes false.
        if (result is Success) {
            result.data.result.forEach {
                it.restaurant.isFavorite = (it.restaurant.id !in favIdList).not()
            }
        }
        return result
    }

    private suspend fun getRestRequestParameters(page: Int, limit: Int): HashMap<String, Any> {
        // A missing address or coordinate sends String.empty() for that value; coordinates are
        // sent as strings, while page and limit are sent as integers.
        val (lng, lat) = addressesDomainRepository.getCurrentAddress()?.let {
            Pair(it.lon?.toString() ?: String.empty(), it.lat?.toString() ?: String.empty())
        } ?: Pair(String.empty(), String.empty())

        return HashMap<String, Any>().apply {
            this["longitude"] = lng
            this["latitude"] = lat
            this["page"] = page
            this["limit"] = limit
        }
    }
}
