/*
 * Passes the query unchanged to the search repository and returns its paged result flow. The query
 * is neither trimmed nor checked here.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.search

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository

class SearchResultPagingUseCase @Inject constructor(
    private val searchDomainRepository: SearchDomainRepository
) {
    operator fun invoke(query: String): Flow<PagingData<SearchResult>> =
        searchDomainRepository.search(query)
}
