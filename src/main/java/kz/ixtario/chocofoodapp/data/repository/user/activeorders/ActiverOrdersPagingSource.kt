/*
 * Pages the user's active orders for the Paging library, using each page's URL as its key. A load
 * fetches one page of orders, then requests ETAs for that page's order codes, and merge pairs the
 * two. A missing token, a null orders result or any thrown exception ends the load as
 * LoadResult.Error.
 */
package kz.ixtario.chocofoodapp.data.repository.user.activeorders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrder
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class ActiverOrdersPagingSource(
    val api: Api,
    val token: String
) : PagingSource<String, ActiveOrderModel>(), CoroutineCaller {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ActiveOrderModel> {
        // A null key on the first load becomes an empty string, which selects the fixed first-page
        // URL below.
        val nextPage = params.key ?: String.empty()
        try {
            if (token.isEmpty())
                return LoadResult.Error(Throwable())
            val url =
                if (nextPage.isEmpty()) "https://orders.example/api/v2/my-orders/?active=true" else nextPage

            // A null result ends the load as an error before any ETA request is made.
            val response = apiCall { api.getUserActiveOrders(url, token) }.result
                ?: return LoadResult.Error(Throwable())


            // Codes are sent comma-joined, so orders A1 and B2 send "A1,B2"; a null result means
            // no ETAs.
            val etaResponse = apiCall {
                api.ordersETA(token, response.results.map { it.code }.joinToString(","))
            }.result
                ?: listOf()


            // An empty order list is an empty last page, so the list empties instead of erroring.
            if (response.count == 0)
                return LoadResult.Page(emptyList(), null, null)


            return LoadResult
                .Page(merge(response.results, etaResponse), response.previous, response.next)
        } catch (ex: Exception) {
            return LoadResult.Error(ex)
        }
    }

    // Attaches each ETA to the order with the same code
    private fun merge(results: List<ActiveOrder>, list: List<ETA>): List<ActiveOrderModel> {
        val activeOrders = results.map {
            ActiveOrderModel(
                it.code,
                it.datetimeCreated,
                it.displayStatus,
                it.id,
                it.restaurantImage,
                it.restaurantPk,
                it.restaurantTitle,
                it.status,
                it.totalPrice,
                null
                )
        }
        // Every ETA is compared against every order, so if two ETAs share a code, the later one
        // wins.
        list.forEach { eta ->
            activeOrders.forEach { order ->

                if (eta.orderCode == order.code) {
                    order.eta = eta
                }
            }
        }
        return activeOrders
    }

    /**
     * Refreshes from the page nearest the anchor, using its prevKey or else its nextKey; with no
     * anchor, it returns null and loading restarts at the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ActiveOrderModel>): String? {
        return state.anchorPosition?.let { item ->
            state.closestPageToPosition(item)?.prevKey

                ?: state.closestPageToPosition(item)?.nextKey
        }
    }

}
