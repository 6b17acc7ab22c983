/*
 * Loads popular restaurants page by page for Android Paging, using the coordinates of the current
 * saved address. load builds the query parameters with initializeParameters, calls the API through
 * apiCall and converts the response into ComplexRestaurant items. When a token is given, a second
 * call marks the user's favorites. Page keys are one-based integers, and getRefreshKey maps a
 * scroll position back to one of them.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.toListOfComplexRestaurants
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Sent as the request limit, and also used to decide whether another page may follow.
 */
private const val RESTAURANTS_PAGE_SIZE = 20
private const val RESTAURANTS_STARTING_PAGE_INDEX = 1

class PopularRestaurantsListPagingSource constructor(
    private val api: Api,
    private val addressDao: AddressDao,
    private val sort: String = String.empty(),
    private val category: String = String.empty(),
    private val token: String? = null,
) : PagingSource<Int, ComplexRestaurant>(), CoroutineCaller {

    override fun getRefreshKey(state: PagingState<Int, ComplexRestaurant>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This rebuilds the key of the page holding the anchor. For example, a page with
            // prevKey 2 gives 3, and with no prevKey, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplexRestaurant> {
        // A null key on the first load or a refresh starts at page 1.
        val position = params.key ?: RESTAURANTS_STARTING_PAGE_INDEX
        val map = initializeParameters(position)
        return when (val result =
            apiCall { api.popularRestaurantsSuspend("https://ixtario.kz/v1/delivery_area_content/popular/", map) }) {
            is Success -> {
                val restaurants = result.data
                var complexRestaurants = restaurants.toListOfComplexRestaurants()
                if (token != null) {
                    // Mark restaurants that the signed-in user has in favorites
                    val favorites = apiCall {
                        api.getFavoriteIds(token)
                    }
                    // A null favorites result becomes an empty set, so no restaurant is marked.
                    val favoriteRestaurantIds = (favorites.result ?: emptyList()).toSet()
                    val updatedList = restaurants.toListOfComplexRestaurants().map { restaurant ->
                        val isFavorite = favoriteRestaurantIds.contains(restaurant.restaurant.pk.toIntOrNull())
                        restaurant.restaurant.favorite = isFavorite
                        restaurant
                    }
                    complexRestaurants = updatedList.toMutableList()
                }
                // An empty result on any page, not only the first, becomes an Error rather than an
                // empty Page.
                if (complexRestaurants.isEmpty()) {
                    return LoadResult.Error(Throwable("Нет ресторанов, которые доставляют по вашему адресу."))
                }
                LoadResult.Page(
                    data = complexRestaurants,
                    prevKey = if (position == RESTAURANTS_STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = if (complexRestaurants.size == RESTAURANTS_PAGE_SIZE) {
                        // A full page of 20 on page 2 gives nextKey 3. A shorter page, such as 13
                        // items, ends paging with null.
                        position + 1
                    } else null
                )
            }

            is Failed -> {
                LoadResult.Error(result.exception)
            }

            else -> {
                // Any result that is neither Success nor Failed is reported as an Error.
                return LoadResult.Error(Throwable("Данные загружаются"))
            }
        }
    }

    private suspend fun initializeParameters(position: Int): HashMap<String, String> {
        val address = addressDao.getCurrentAddress()
        val parameters = HashMap<String, String>()
        parameters["page"] = position.toString()
        parameters["limit"] = RESTAURANTS_PAGE_SIZE.toString()
        // With no current address, latitude and longitude are sent as empty strings.
        parameters["latitude"] = address?.latitude?.toString() ?: String.empty()
        parameters["longitude"] = address?.longitude?.toString() ?: String.empty()
        return parameters
    }
}
