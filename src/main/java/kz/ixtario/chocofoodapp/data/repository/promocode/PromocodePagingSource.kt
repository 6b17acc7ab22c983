/*
 * Supplies promocodes to Paging 3 one page at a time. Each load builds a request map with
 * initializeParameters, refuses to call the API without a token, and sends the map through
 * apiCall. It then turns the Success, Failed or other result into a page or an error.
 * getRefreshKey picks the page to reload after invalidation from the page nearest the user's
 * scroll position.
 */
package kz.ixtario.chocofoodapp.data.repository.promocode

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

/**
 * Sent as the request's "limit" and also used to decide whether another page exists.
 */
private const val PROMOCODE_PAGE_SIZE = 20
private const val STARTING_PAGE_INDEX = 1

class PromocodePagingSource(
    private val api: Api,
    private val token: String
) : PagingSource<Int, PromocodeV2>(), CoroutineCaller {

    override fun getRefreshKey(state: PagingState<Int, PromocodeV2>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: if the anchor page has prevKey 2, the refresh starts at page 3. The first
            // page has a null prevKey, so its nextKey 2 minus 1 gives page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PromocodeV2> {
        val page = params.key ?: STARTING_PAGE_INDEX

        val data = initializeParameters(page)

        // This check comes after the request map is built but before any network call, so an empty
        // token fails the load at once.
        if(token.isEmpty()) return LoadResult.Error(ChocoGenerecException())

        return when(val response = apiCall { api.getPromocodesShtormy(token, data) }) {
            is Success -> {
                val data = response.data as BaseResponse<PromocodeResponse>
                val promocodes = data.result?.results ?: listOf()

                // An empty list becomes an Error rather than an empty Page, so having no
                // promocodes shows the warning text instead of an empty list.
                if(promocodes.isEmpty()) {
                    LoadResult.Error(Throwable(AppController.errors.promocodesNotFoundWarning))
                }
                else {
                    LoadResult.Page(
                        data = promocodes,
                        prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                        nextKey = if (promocodes.size == PROMOCODE_PAGE_SIZE) page + 1 else null
                    )
                }
            }

            is Failed -> {
                LoadResult.Error(response.exception)
            }

            else -> LoadResult.Error(Throwable(AppController.errors.dataIsLoadingWarning))
        }
    }

    private fun initializeParameters(page: Int) : HashMap<String, Any> {
        // Both ids are always sent as 0, whatever the user's city or restaurant.
        val cityID = 0
        val restaurantID = 0

        val params = hashMapOf<String, Any>(
            "city_id"       to cityID,
            "restaurant_id" to restaurantID,
            "status"        to "created",
            "limit"         to PROMOCODE_PAGE_SIZE,
            "page"          to page
        )

        // The paging fields are nested under "params", beside the provider and method names that
        // wrap the request.
        return hashMapOf(
            "provider" to "PROMOCODE",
            "method" to "list",
            "params" to params
        )
    }
}
