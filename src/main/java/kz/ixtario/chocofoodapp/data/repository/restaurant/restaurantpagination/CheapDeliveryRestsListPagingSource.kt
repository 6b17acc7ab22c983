/*
 * Loads pages of cheap-delivery restaurants for the Paging library, one API request per integer
 * page number starting at 1. Each load first reads the current address from the database to build
 * the query parameters, then calls the API through apiCall. A non-empty success becomes a Page,
 * and every other outcome becomes an Error. A page holding exactly 20 results gets a next key.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

private const val RESTAURANTS_PAGE_SIZE = 20

const val STARTING_PAGE_INDEX = 1

class CheapDeliveryRestsListPagingSource(
    private val api: Api,
    private val addressDao: AddressDao
) :
    PagingSource<Int, ListOfRestaurants.RestaurantResult>(), CoroutineCaller  {

    /**
     * Reloads from the page nearest the anchor position, taking its prevKey plus one or, failing
     * that, its nextKey minus one; a prevKey of 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ListOfRestaurants.RestaurantResult>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListOfRestaurants.RestaurantResult> {

        // The first load has no key, so it requests page 1, which also has no previous key.
        val position = params.key ?: STARTING_PAGE_INDEX

        val parameters: HashMap<String, Any> = initializeParameters(position)

        return when (val response = apiCall { api.getCheapDeliveryRestaurants(parameters) }) {
            is Success -> {
                val restaurantsList = response.data.result
                // An empty result becomes an Error with a warning, not an empty Page, so paging
                // stops there.
                if (restaurantsList.isNotEmpty()) {
                    LoadResult.Page(
                        data = restaurantsList,
                        prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                        // only a full page means there may be more to load
                        nextKey = if (restaurantsList.size == RESTAURANTS_PAGE_SIZE) position + 1 else null,
                    )
                } else {
                    LoadResult.Error(
                        Throwable(AppController.errors.noAvailableRestaurantWarning)
                    )
                }
            }
            is Failed -> LoadResult.Error(response.exception)
            else -> LoadResult.Error(
                Throwable(AppController.errors.dataIsLoadingWarning)
            )
        }
    }

    private suspend fun initializeParameters(position: Int): HashMap<String, Any> {
        // Runs on every page load, so a change of the current address affects later pages.
        val currentAddress = addressDao.getCurrentAddress()
        val limit = RESTAURANTS_PAGE_SIZE.toString()
        // With no current address, both coordinates are sent as String.empty().
        return hashMapOf(
            "latitude" to (currentAddress?.latitude?.toString() ?: String.empty()),
            "longitude" to (currentAddress?.longitude?.toString() ?: String.empty()),
            "limit" to limit,
            "page" to position
        )
    }
}
