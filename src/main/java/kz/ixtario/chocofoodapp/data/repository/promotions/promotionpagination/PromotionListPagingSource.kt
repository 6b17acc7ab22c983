/*
 * Feeds a Paging list with promotions near the current saved address, in pages numbered from 1
 * with 20 items each. load reads the address, requests one page through apiCall and maps a
 * Success, Failed or other outcome to a Paging result. getRefreshKey picks the page to reload
 * around the anchor.
 */
package kz.ixtario.chocofoodapp.data.repository.promotions.promotionpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class PromotionListPagingSource(
        private val api: Api,
        private val addressDao: AddressDao
) : PagingSource<Int, Promotion>(), CoroutineCaller {

    override fun getRefreshKey(state: PagingState<Int, Promotion>): Int? =
            state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.let {
                    // The anchor's page is its neighbour key shifted back by one: prevKey 2 gives
                    // 3, and nextKey 4 also gives 3.
                    it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
                }
            }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Promotion> {
        val page = params.key ?: STARTING_PAGE
        // With no current address, both coordinates are sent as empty strings.
        val address = addressDao.getCurrentAddress()
        val result = apiCall {
            api.promotions(
                address?.longitude?.toString() ?: String.empty(),
                address?.latitude?.toString() ?: String.empty(),
                page,
                LIMIT
            ).result ?: throw Throwable("Null result received on promotions")
        }
        return when (result) {
            is Success -> {
                LoadResult.Page(
                    data = result.data,
                    // Set an anchor to first page
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (result.data.size == LIMIT) page + 1 else null
                )
            }
            is Failed -> LoadResult.Error(result.exception)
            else -> {
                // Any result that is neither Success nor Failed becomes an error carrying the
                // DATA_IS_LOADING message.
                LoadResult.Error(Throwable(DATA_IS_LOADING))
            }
        }
    }

    companion object {
        private const val DATA_IS_LOADING = "Данные загружаются"
        private const val STARTING_PAGE = 1
        private const val LIMIT = 20
    }
}
