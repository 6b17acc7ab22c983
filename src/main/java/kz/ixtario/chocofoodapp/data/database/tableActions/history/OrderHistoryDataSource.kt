/*
 * Exposes the order-history DAO from the injected Database as RxJava streams for reading all rows,
 * inserting one or many rows and clearing the table. Each method looks up the DAO again on every
 * call. Every method except the single-row insert passes the DAO's reactive result straight
 * through.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history

import io.reactivex.Completable
import io.reactivex.Single
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.OrderHistory
import javax.inject.Inject

class OrderHistoryDataSource @Inject constructor(
    var database: Database
) {

    fun initiateGetAllOrderHistoryElements(): Single<List<OrderHistory>> {
        return database.getOrderHistoryDao().initiateGetAllOrderHistoryElements()
    }

    fun initiateInsertNewOrderHistoryElement(orderHistory: OrderHistory): Single<Long> {
        // Single.fromCallable defers the DAO insert until subscription, so nothing is written
        // unless the returned Single is subscribed.
        return Single.fromCallable{database.getOrderHistoryDao().initiateInsertNewOrderHistoryElement(orderHistory)}
    }

    fun initiateRemoveAllOrderHistoryElements(): Completable {
        return database.getOrderHistoryDao().removeAllOrderHistoryElements()
    }

    fun initiateInsertAllOrderHistoryElements(orderHistoryList: List<OrderHistory>): Completable {
        return database.getOrderHistoryDao().initiateInsertAllOrderHistoryElements(orderHistoryList)
    }
}
