/*
 * Adapts the order-history DAO to the domain repository interface by passing RxJava and suspend
 * calls straight through, and converts between HistoryItem and the DAO's type with a new
 * OrderHistoryMapper on each call.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history

import io.reactivex.Completable
import io.reactivex.Single
import kz.ixtario.chocofoodapp.data.database.dao.OrderHistoryDao
import kz.ixtario.chocofoodapp.domain.database.history.OrderHistoryDomainRepository
import kz.ixtario.chocofoodapp.domain.models.HistoryItem

class OrderHistoryRepository(private val orderHistoryDao: OrderHistoryDao) :
    OrderHistoryDomainRepository {

    override fun removeAllOrderHistoryElements(): Completable {
        return orderHistoryDao.removeAllOrderHistoryElements()
    }

    override suspend fun removeAllOrderHistoryElementsSuspend() {
        orderHistoryDao.removeAllOrderHistoryElementsSuspend()
    }

    /**
     * The DAO's list is converted only after it emits, so a failing query reaches subscribers as
     * an error without touching the mapper.
     */
    override fun initiateGetAllOrderHistoryElements(): Single<List<HistoryItem>> =
        orderHistoryDao.initiateGetAllOrderHistoryElements()
            .map { OrderHistoryMapper().transformOrderHistoryList<HistoryItem>(it) }

    /**
     * fromCallable defers the insert until subscription and turns any thrown exception into an
     * error; the Long is the DAO insert's result.
     */
    override fun initiateInsertNewOrderHistoryElement(historyItem: HistoryItem): Single<Long> =
        Single.fromCallable {
            orderHistoryDao.initiateInsertNewOrderHistoryElement(OrderHistoryMapper().transformOrderHistory(historyItem))
        }

    override fun initiateInsertAllOrderHistoryElements(historyItemList: List<HistoryItem>): Completable =
        orderHistoryDao.initiateInsertAllOrderHistoryElements(
            OrderHistoryMapper().transformOrderHistoryList(historyItemList)
        )
}
