/*
 * Stores a search query through the repository, discarding the Long that the insert returns.
 */
package kz.ixtario.chocofoodapp.domain.database.search_history

import javax.inject.Inject

class InsertQueryUseCase @Inject constructor(
    private val searchHistoryDomainRepository: SearchHistoryDomainRepository
) {

    suspend operator fun invoke(query: String) {
        searchHistoryDomainRepository.insertQuery(query)
    }
}
