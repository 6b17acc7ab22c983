/*
 * Clears, lists and inserts order history rows in RxJava and suspend forms; both inserts replace
 * any row that has the same primary key.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import kz.ixtario.chocofoodapp.data.database.entities.OrderHistory

@Dao
interface OrderHistoryDao {
    @Query("DELETE FROM order_history")
    fun removeAllOrderHistoryElements(): Completable

    @Query("DELETE FROM order_history")
    suspend fun removeAllOrderHistoryElementsSuspend()

    @Query("SELECT * FROM order_history")
    fun initiateGetAllOrderHistoryElements(): Single<List<OrderHistory>>

    /**
     * This is neither suspend nor reactive, so it runs on the calling thread and returns the new
     * row id. Room rejects such calls on the main thread unless main-thread queries are allowed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun initiateInsertNewOrderHistoryElement(orderHistory: OrderHistory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun initiateInsertAllOrderHistoryElements(orderHistoryList: List<OrderHistory>): Completable
}
