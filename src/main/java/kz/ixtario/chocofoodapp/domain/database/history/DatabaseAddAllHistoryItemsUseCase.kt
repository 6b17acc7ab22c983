/*
 * Inserts a list of order history items through the history repository as a Completable, using the
 * executor and UI schedulers given to the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseAddAllHistoryItemsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderHistoryDomainRepository: OrderHistoryDomainRepository
): BaseDatabaseUseCase(executorThread, uiThread){

    /**
     * This is public and lateinit, so it must be set through initializeParams or directly before
     * createCompletable, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var historyItemList: List<HistoryItem>

    fun initializeParams(historyItemList: List<HistoryItem>){
        this.historyItemList = historyItemList
    }
    override fun createCompletable(): Completable {
        return orderHistoryDomainRepository.initiateInsertAllOrderHistoryElements(historyItemList)
    }

}
