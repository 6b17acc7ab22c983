/*
 * Runs the order-history repository's remove-all as this use case's Completable, passing the named
 * executor and UI schedulers to the base database use case; each createCompletable call asks the
 * repository again.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseClearHistoryUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val orderHistoryDomainRepository: OrderHistoryDomainRepository
): BaseDatabaseUseCase(executorThread, uiThread) {

    override fun createCompletable(): Completable = orderHistoryDomainRepository.removeAllOrderHistoryElements()

}
