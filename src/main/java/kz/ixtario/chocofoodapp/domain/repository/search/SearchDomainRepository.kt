/*
 * Declares the search data contract in two styles: a paged coroutine Flow fed by a query string,
 * and an RxJava Observable fed by a key-value request map.
 */
package kz.ixtario.chocofoodapp.domain.repository.search

import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult

interface SearchDomainRepository {

    fun search(query: String): Flow<PagingData<SearchResult>>

    // The MVP screens' requests (middle version)
    fun searchResult(data: HashMap<String, Any>): Observable<SearchPattern>
}
