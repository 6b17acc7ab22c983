/*
 * Feeds Paging 3 with the user's order history, using each page's URL as its key. A null or empty
 * key loads the fixed first-page URL. Each response's next and previous links become the
 * neighbouring keys, so the server drives pagination. A missing result from apiCall or any thrown
 * exception becomes LoadResult.Error.
 */
package kz.ixtario.chocofoodapp.data.repository.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class HistoryOrdersPagingSource(
    private val api: Api,
    private val token: String,
) : PagingSource<String, HistoryItem>(), CoroutineCaller {

    override fun getRefreshKey(state: PagingState<String, HistoryItem>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Reloads from the page nearest the anchor through its previous link, falling back to
            // its next link. A null key sends load back to the first-page URL.
            anchorPage?.prevKey ?: anchorPage?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, HistoryItem> {
        return try {
            val url = params.key ?: String.empty()
            val fullUrl =
                if (url.isEmpty()) "https://orders.example/api/v2/my-orders/" else url
            val response = apiCall {
                api.getUserHistorySuspend(fullUrl, token = token)
            }.result ?: return LoadResult.Error(ChocoGenerecException())

            // A zero count gives an empty last page, so an empty history ends as an empty list.
            if (response.count != 0) {
                val data = mutableListOf<HistoryItem>()
                response.results.forEach {
                    data.add(it)
                }
                // Paging links served over plain http are upgraded to https
                val nextKey =
                    if (response.next?.split(":")?.get(0) == "http") {
                        response.next?.replace("http", "https")
                    } else {
                        response.next
                    }

                val prevKey = if (response.previous?.split(":")?.get(0) == "http") {
                    response.previous?.replace("http", "https")
                } else {
                    response.previous
                }

                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
