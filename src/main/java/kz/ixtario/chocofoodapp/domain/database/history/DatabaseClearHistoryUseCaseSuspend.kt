/*
 * Clears all order history via the repository's suspending removal.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DatabaseClearHistoryUseCaseSuspend @Inject constructor(
    private val orderHistoryDomainRepository: OrderHistoryDomainRepository
) {

    suspend operator fun invoke() = coroutineScope {
        // coroutineScope waits for this child, so invoke returns only once removal ends, and its
        // failure is rethrown.
        launch {
            orderHistoryDomainRepository.removeAllOrderHistoryElementsSuspend()
        }
    }

}
