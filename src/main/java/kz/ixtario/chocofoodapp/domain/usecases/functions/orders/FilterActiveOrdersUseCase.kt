/*
 * Keeps only the history orders whose status is one of six listed codes and returns them as one
 * list through the observable that BaseUseCase builds on the given schedulers. Set the list with
 * initializeHistoryOrders before createObservableObject runs.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.orders

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class FilterActiveOrdersUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler
) :
    BaseUseCase<ArrayList<HistoryItem>>(executorThread, uiThread) {

    /**
     * Starts empty, so without initialization the result is an empty list.
     */
    var historyOrders = ArrayList<HistoryItem>()

    fun initializeHistoryOrders(historyOrders: ArrayList<HistoryItem>) {
        this.historyOrders = historyOrders
    }

    override fun createObservableObject(): Observable<ArrayList<HistoryItem>> {
        val statusHistories = ArrayList<HistoryItem>()
        for (historyItem in historyOrders) {
            // Matching is exact and case-sensitive, so any other status, including a differently
            // cased one, is dropped.
            if (historyItem.status == "process" || historyItem.status == "restaurant" || historyItem.status == "new" || historyItem.status == "approved" || historyItem.status == "delivered" || historyItem.status == "payment_process") {
                statusHistories.add(historyItem)
            }
        }

        return Observable.just(statusHistories)
    }
}
