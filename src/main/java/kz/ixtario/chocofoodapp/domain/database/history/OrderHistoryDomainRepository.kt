/*
 * Contract for order-history storage, offering remove-all in both Rx Completable and suspending
 * forms, plus reading, single insert and bulk insert of HistoryItem values through Rx types.
 */
package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Completable
import io.reactivex.Single
import kz.ixtario.chocofoodapp.domain.models.HistoryItem

interface OrderHistoryDomainRepository {

    fun removeAllOrderHistoryElements(): Completable

    suspend fun removeAllOrderHistoryElementsSuspend()

    // The MVP screens' Rx forms (middle version)
    fun initiateGetAllOrderHistoryElements(): Single<List<HistoryItem>>

    fun initiateInsertNewOrderHistoryElement(historyItem: HistoryItem): Single<Long>

    fun initiateInsertAllOrderHistoryElements(historyItemList: List<HistoryItem>): Completable
}
