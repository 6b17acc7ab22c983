/*
 * Supplies pages of favourite restaurants to the Paging library. load turns a page key (starting
 * at 1) into query parameters, including the stored current address's coordinates, calls the
 * favourites endpoint through apiCall, and maps the outcome to a Page or an Error. getRefreshKey
 * picks a key near the anchor position when the list is refreshed.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Serves both as the requested limit and as the test for more data: a full page of 20 items means
 * another page is requested.
 */
private const val RESTAURANTS_PAGE_SIZE = 20
private const val RESTAURANTS_STARTING_PAGE_INDEX = 1

class FavoritesListPagingSource(
    val token: String,
    val api: Api,
    private val addressDao: AddressDao
) : PagingSource<Int, ListOfRestaurants.RestaurantResult>(), CoroutineCaller {

    override fun getRefreshKey(state: PagingState<Int, ListOfRestaurants.RestaurantResult>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor's page from its neighbours: prevKey 2 gives 3, or nextKey 4 gives
            // 3. The result is null if neither key exists.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListOfRestaurants.RestaurantResult> {
        val page = params.key ?: RESTAURANTS_STARTING_PAGE_INDEX
        val parameters = initializeParameters(page)
        val result =
            apiCall {
                api.favoritesRestaurantsSuspend(
                    token,
                    "https://delivery.example/fast-delivery/v1/favourite-restaurants/",
                    parameters
                )
            }
        return when (result) {
            is Success -> {
                val res = result.data.result
                // An empty list returns Error rather than an empty Page, on any page number.
                if (res.isEmpty()) return LoadResult.Error(Throwable("Нет избранных ресторанов."))

                LoadResult.Page(
                    data = res,
                    prevKey = if (page == RESTAURANTS_STARTING_PAGE_INDEX) null else page - 1,
                    nextKey = if (res.size == RESTAURANTS_PAGE_SIZE) page + 1 else null
                )
            }
            is Failed -> LoadResult.Error(result.exception)
            else -> LoadResult.Error(Throwable("Данные загружаются"))
        }
    }

    private suspend fun initializeParameters(page: Int): HashMap<String, String> {
        // With no current address, latitude and longitude fall back to String.empty().
        val address = addressDao.getCurrentAddress()
        return hashMapOf(
            Pair("page", page.toString()),
            Pair("limit", RESTAURANTS_PAGE_SIZE.toString()),
            Pair("platform", "android"),
            Pair("latitude", address?.latitude?.toString() ?: String.empty()),
            Pair("longitude", address?.longitude?.toString() ?: String.empty())
        )
    }
}
