/*
 * Loads all order history items from the repository as a Single list; it needs no parameters, so
 * no initialization call comes before createObservableObject, and the executor and UI schedulers
 * go to the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseGetAllHistoryItemUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderHistoryDomainRepository: OrderHistoryDomainRepository
): BaseDatabaseSingleUseCase<List<HistoryItem>>(executorThread, uiThread){

    override fun createObservableObject(): Single<List<HistoryItem>> {
        return orderHistoryDomainRepository.initiateGetAllOrderHistoryElements()
    }
}
