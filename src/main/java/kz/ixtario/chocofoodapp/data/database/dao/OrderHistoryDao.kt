package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

@Dao
interface OrderHistoryDao {
    /**
     * Clears the order_history table. The Completable variant runs only when subscribed.
     */
    @Query("DELETE FROM order_history")
    fun removeAllOrderHistoryElements(): Completable

    @Query("DELETE FROM order_history")
    suspend fun removeAllOrderHistoryElementsSuspend()
}
