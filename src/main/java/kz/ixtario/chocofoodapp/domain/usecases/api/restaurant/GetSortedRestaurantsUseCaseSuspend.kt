/*
 * Loads a sorted, size-limited restaurant list for the current address and marks which restaurants
 * are favorites. invoke reads the favorite IDs first and builds the query map from the saved
 * address. It then calls the repository and, on Success, sets each restaurant's favorite flag in
 * place. Failures pass through untouched.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetSortedRestaurantsUseCaseSuspend @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository
) {

    /**
     * This is field-injected, not a constructor parameter, so it must be set before invoke runs or
     * the lateinit access throws.
     */
    @Inject
    lateinit var favoritesManager: FavoritesManager

    companion object {
        const val POPULAR_RESTAURANT_SORTING = "count_orders"
        const val NEW_RESTAURANT_SORTING = "new"
        const val PROMOTION_TITLE = "\u0410\u043a\u0446\u0438\u0438"
        const val POPULAR_RESTAURANTS_TITLE = "\u041f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u044b\u0435 c\u0435\u0439\u0447\u0430\u0441"
        const val NEW_RESTAURANTS_TITLE = "\u041d\u043e\u0432\u044b\u0435 \u0437\u0430\u0432\u0435\u0434\u0435\u043d\u0438\u044f"
        const val CHEAP_DELIVERY_TITLE = "\u041d\u0435\u0434\u043e\u0440\u043e\u0433\u0430\u044f \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0430"
    }

    suspend operator fun invoke(
        sort: String,
        limit: String
    ): Result<List<ComplexRestaurant>> {

        // The favorites are read before the request. A null list is treated as empty below, so
        // every flag then becomes false.
        val favs = favoritesManager.getFavoritesIdList()
        val result = restaurantDomainRepository.restaurantsSuspend(
                getRestRequestParameters(sort, limit)
            )

        if (result is Success) {
            result.data.forEach {
                // pk is converted with toInt to match the Int IDs in the favorites list. The flag
                // is always overwritten: true if the ID is in the list, otherwise false.
                it.restaurant.favorite =
                    favs.orEmpty().contains(it.restaurant.pk.toInt())
            }
        }

        // Returns the same result object, whose restaurant data was changed in place on success.
        return result
    }

    /**
     * Builds the query map with the keys limit, latitude, longitude and sort_by, taken straight
     * from the arguments and the saved address.
     */
    private suspend fun getRestRequestParameters(
        sort: String,
        limit: String
    ): HashMap<String, String> {
        val currentSavedAddress = addressesDomainRepository.getCurrentAddress()
        return HashMap<String, String>().apply {
            put("limit", limit)
            put(
                "latitude",
                currentSavedAddress?.lat?.toString() ?: String.empty()
            )
            put(
                "longitude",
                currentSavedAddress?.lon?.toString() ?: String.empty()
            )
            put("sort_by", sort)
        }
    }
}
