/*
 * Hands back the repository's search-history Flow unchanged for callers to collect.
 */
package kz.ixtario.chocofoodapp.domain.database.search_history

import javax.inject.Inject

class GetQueryUseCase @Inject constructor(
    private val searchHistoryDomainRepository: SearchHistoryDomainRepository
) {

    operator fun invoke() = searchHistoryDomainRepository.getHistory()

}
