/*
 * Provides search for the domain layer in two ways: paged results as a Flow and a one-off pattern
 * lookup as an Observable. search wraps a Pager whose factory builds a new SearchPagingSource for
 * the same query whenever paging needs a new source, for example on refresh. Each new source
 * shares this repository's api and address repository. searchResult passes the caller's map to the
 * "search/" endpoint and converts the response with bodies().
 */
package kz.ixtario.chocofoodapp.data.repository.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository

class SearchRepository(
    private val api: Api,
    private val addressesDomainRepository: AddressesDomainRepository
) : SearchDomainRepository, CoroutineCaller {

    override fun search(query: String): Flow<PagingData<SearchResult>> {
        // The source ignores the load size it is given and always asks for SEARCH_PAGE_SIZE items.
        // Keeping pageSize the same keeps its full-page check consistent.
        return Pager(
            config = PagingConfig(pageSize = SEARCH_PAGE_SIZE, enablePlaceholders = true),
            pagingSourceFactory = {
                SearchPagingSource(
                    api = api,
                    addressesDomainRepository = addressesDomainRepository,
                    query = query
                )
            }
        ).flow
    }

    override fun searchResult(data: HashMap<String, Any>): Observable<SearchPattern> =
        api.searchResult("search/", data).bodies()
}
