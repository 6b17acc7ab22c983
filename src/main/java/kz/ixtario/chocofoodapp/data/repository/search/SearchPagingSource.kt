/*
 * Pages search results for one text query around the user's current address. Each load first reads
 * the current address and fails with a general error if none is set. It then sends the query,
 * coordinates, page and page size through apiCall. A successful response is counted for analytics
 * before it is mapped. A null or empty list becomes an Error, not an empty page. SEARCH_PAGE_SIZE
 * is also the pageSize that SearchRepository gives its PagingConfig.
 */
package kz.ixtario.chocofoodapp.data.repository.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

const val SEARCH_PAGE_SIZE = 10
private const val STARTING_PAGE_INDEX = 1

class SearchPagingSource @Inject constructor(
    private val api: Api,
    private val addressesDomainRepository: AddressesDomainRepository,
    private val query: String
) : PagingSource<Int, SearchResult>(), CoroutineCaller {

    /**
     * Gives back the key of the page closest to the anchor from its neighbours' keys. It returns
     * null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult> {
        val page = params.key ?: STARTING_PAGE_INDEX
        // The address is read again on every load. Later pages of the same search use whatever
        // address is current at that moment.
        val currentAddress = addressesDomainRepository.getCurrentAddress()
        if (currentAddress == null) {
            return LoadResult.Error(Throwable(AppController.errors.generalError))
        }
        val parameters = initializeParameters(page, query, currentAddress)

        return when (val result = apiCall { api.searchQuery(parameters) }) {
            is Success -> {
                val foodsList = result.data.result

                // These counts are worked out before the emptiness check, so analytics is also
                // sent for empty results. A null list reports all three counts as 0.
                val totalResult = foodsList?.size ?: 0
                val availableResult = foodsList?.count { it.isDeliveryAvailable } ?: 0
                val foods = foodsList?.count { it.foods.isNotEmpty() } ?: 0
                AnalyticsEventsHelper.searchSuccess(query, availableResult, totalResult, foods)

                when {
                    // This applies on any page. A query with no matches therefore shows the
                    // warning message through the Error result.
                    foodsList.isNullOrEmpty() -> {
                        LoadResult.Error(Throwable(AppController.errors.promocodesNotFoundWarning))
                    }
                    else -> {
                        // The next page is only asked for when exactly SEARCH_PAGE_SIZE results
                        // came back. Page 2 with 10 items gives nextKey 3, and page 2 with 4 items
                        // gives null.
                        LoadResult.Page(
                            data = foodsList,
                            prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                            nextKey = if (foodsList.size == SEARCH_PAGE_SIZE) page + 1 else null
                        )
                    }
                }
            }
            is Failed -> LoadResult.Error(result.exception)
            else -> {
                LoadResult.Error(Throwable(AppController.errors.dataIsLoadingWarning))
            }
        }
    }

    /**
     * An address without coordinates is sent as latitude or longitude 0.0.
     */
    private fun initializeParameters(
        page: Int,
        query: String,
        currentAddress: AddressItem
    ) = hashMapOf<String, Any>(
        "query" to query,
        "latitude" to (currentAddress.lat ?: 0.0),
        "longitude" to (currentAddress.lon ?: 0.0),
        "page" to page,
        "size" to SEARCH_PAGE_SIZE
    )
}
