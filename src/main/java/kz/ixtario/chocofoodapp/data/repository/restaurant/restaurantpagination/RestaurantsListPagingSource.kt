/*
 * Loads restaurant listings page by page for the Paging library, keyed by 1-based page numbers.
 * Each load builds a query map from the current address and the optional sort and category
 * filters, then fetches one page through apiCall. When a token is present, a second call fetches
 * favorite ids and marks each restaurant. Every item is stamped with the response's total count
 * before the page is returned with its neighbour keys.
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
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Pages are 1-based, and page 1 gets no previous key.
 */
private const val RESTAURANTS_STARTING_PAGE_INDEX = 1
/**
 * Sent as the limit. A page shorter than this is taken as the last one.
 */
private const val RESTAURANTS_PAGE_SIZE = 20

class RestaurantsListPagingSource(
    private val api: Api,
    private val addressDao: AddressDao,
    private val sort: String = String.empty(),
    private val category: String = String.empty(),
    private val categories: String = String.empty(),
    private val token: String? = null
) : PagingSource<Int, ComplexRestaurant>(), CoroutineCaller {

    /**
     * Rebuilds the key of the page nearest the anchor. A page with prevKey 2 gives 3, and a first
     * page with no prevKey and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ComplexRestaurant>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplexRestaurant> {
        // A null key on the first load means page 1.
        val position = params.key ?: RESTAURANTS_STARTING_PAGE_INDEX
        val data = initializeParameters(position)

        return when (val apiCall = apiCall { api.restaurantsSuspend(options = data) }){
            is Success -> {
                val doNotSuccess = apiCall.data.result ?: emptyList()
                // A missing or empty result list becomes an error with the no-restaurants warning,
                // not an empty page.
                if (doNotSuccess.isEmpty()) return LoadResult.Error(Throwable(AppController.errors.noAvailableRestaurantWarning))
                if (!token.isNullOrEmpty()) {
                    val favoriteIds = apiCall { api.getFavoriteIds(token = token) }.result?.toSet() ?: emptySet()
                    doNotSuccess.forEach {
                        // A pk that does not parse as an Int never matches, so that restaurant is
                        // marked not favorite.
                        if (it.restaurant.pk.toIntOrNull() in favoriteIds) it.restaurant.favorite = true
                        else it.restaurant.favorite = false
                    }
                }
                val updated = doNotSuccess.map {
                    it.apply {
                        getTotal = apiCall.data.totalCount
                    }
                }
                // At position 3, 20 items give prevKey 2 and nextKey 4, while 15 items give
                // nextKey null.
                LoadResult.Page(
                    data = updated,
                    prevKey = if (position == RESTAURANTS_STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = if (doNotSuccess.size == RESTAURANTS_PAGE_SIZE) position + 1 else null
                )
            }
            else ->{
                (apiCall as? Failed)?.let {
                    LoadResult.Error(throwable = it.exception)
                } ?: run {
                    // Any outcome that is neither Success nor Failed is reported with the
                    // data-loading warning.
                    LoadResult.Error(Throwable(AppController.errors.dataIsLoadingWarning))
                }
            }
        }
    }

    private suspend fun initializeParameters(position: Int): HashMap<String, String> {
        val address = addressDao.getCurrentAddress()
        val parameters = HashMap<String, String>()
        parameters["page"] = position.toString()
        parameters["limit"] = RESTAURANTS_PAGE_SIZE.toString()
        // With no current address, both coordinates are sent as empty strings.
        parameters["latitude"] = address?.latitude?.toString() ?: String.empty()
        parameters["longitude"] = address?.longitude?.toString() ?: String.empty()
        parameters["platform"] = "android"
        // The filters default to empty and are then left out of the query.
        if (sort.isNotEmpty()) parameters["sort_by"] = this.sort
        if (category.isNotEmpty()) parameters["category_id"] = this.category
        if (categories.isNotEmpty()) parameters["category_ids"] = this.categories
        return parameters
    }
}
