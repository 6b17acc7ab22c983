/*
 * Loads a restaurant's reviews for the Paging library one page at a time, keeping only reviews
 * with the given status. Each load turns the requested page number (page 1 when no key is given)
 * into a query map and calls the reviews endpoint through apiCall. The outcome becomes either a
 * Page or an Error. A page with fewer than PAGE_SIZE items ends the list.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus

private const val PAGE_SIZE = 10

class ReviewsPagingSource(
    private val api: Api,
    private val restId: String,
    private val status: ReviewStatus
) : PagingSource<Int, Review>(), CoroutineCaller {

    companion object : Tagger()

    /**
     * The page closest to the anchor gets its own key back: prevKey plus one or nextKey minus one.
     * For example, prevKey 2 gives 3. With no anchor it returns null, so load starts again from
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Review>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Review> {
        val page = params.key ?: 1
        val parameters = initializeParameters(page)

        return when (val result = apiCall { api.getRestaurantReviewsSuspend(parameters) }) {
            is Success -> {
                // A missing result list counts as the end of the data, not a failure. It gives an
                // empty page with no keys, just as an empty list does below.
                when(val reviewsModel = result.data.result?.result){
                    null -> LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                    else -> {
                        if (reviewsModel.isEmpty())
                            LoadResult.Page(
                                data = emptyList(),
                                prevKey = null,
                                nextKey = null
                            )
                        else {
                            // On page 3, ten reviews give nextKey 4 and seven give null. Page 1
                            // never has a prevKey.
                            LoadResult.Page(
                                data = reviewsModel,
                                prevKey = if (page == 1) null else page - 1,
                                nextKey = if (reviewsModel.size == PAGE_SIZE) page + 1 else null
                            )
                        }
                    }
                }
            }
            is Failed -> LoadResult.Error(result.exception)
            else -> LoadResult.Error(Throwable(AppController.errors.dataIsLoadingWarning))
        }
    }

    /**
     * The limit sent is the same PAGE_SIZE used above to tell whether a page was full.
     */
    private fun initializeParameters(page: Int) = HashMap<String, Any>().apply {
        put("restaurant_id", restId)
        put("limit", PAGE_SIZE)
        put("page", page)
        put("status", status.value)
    }
}
