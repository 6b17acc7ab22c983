/*
 * Suspending action that deletes every saved search query through the repository.
 */
package kz.ixtario.chocofoodapp.domain.database.search_history

import javax.inject.Inject

class ClearQueryUseCase @Inject constructor(
    private val searchHistoryDomainRepository: SearchHistoryDomainRepository
) {

    suspend operator fun invoke() {
        searchHistoryDomainRepository.deleteAll()
    }
}
