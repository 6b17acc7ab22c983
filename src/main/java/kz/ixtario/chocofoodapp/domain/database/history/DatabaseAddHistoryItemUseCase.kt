/*
 * Inserts one order history item and emits, as a Single, the Long the repository returns for that
 * insert, with the schedulers passed to the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseAddHistoryItemUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderHistoryDomainRepository: OrderHistoryDomainRepository
): BaseDatabaseSingleUseCase<Long>(executorThread, uiThread){

    /**
     * Must be assigned before createObservableObject, which reads it when building the Single; if
     * it is unset, that read throws UninitializedPropertyAccessException.
     */
    lateinit var historyItem: HistoryItem

    fun initializeParams(historyItem: HistoryItem){
        this.historyItem = historyItem
    }
    override fun createObservableObject(): Single<Long> {
        return orderHistoryDomainRepository.initiateInsertNewOrderHistoryElement(historyItem)
    }
}
