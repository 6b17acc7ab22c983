/*
 * Reads, inserts and clears rows of the additional table, mostly keyed by cartId, offering each
 * operation as both an RxJava type and a suspend or Flow variant that run the same SQL. The
 * Observable and Flow reads emit again whenever the additional table changes. A Completable does
 * its work only once it is subscribed.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.Additional

@Dao
interface AdditionalDao {

    @Query("SELECT * FROM additional WHERE cartId = :cartId")
    fun initiateGetAdditional(cartId: Int): Observable<List<Additional>>

    @Query("SELECT * FROM additional WHERE cartId = :cartId")
    fun initiateGetAdditionalFlow(cartId: Int): Flow<List<Additional>>

    @Insert
    fun initiateInsertNewAdditional(additional: List<Additional>): Completable

    @Insert
    suspend fun initiateInsertNewAdditionalSuspend(additional: List<Additional>)

    /**
     * This removes the rows of every cart, whereas initiateRemoveAdditionals limits the delete to
     * one cartId.
     */
    @Query("DELETE FROM additional")
    fun initiateClearAdditionalsTable(): Completable

    @Query("DELETE FROM additional")
    suspend fun initiateClearAdditionalsTableSuspend()

    @Query("DELETE FROM additional WHERE cartId = :cartId")
    fun initiateRemoveAdditionals(cartId: Int): Completable

    @Query("DELETE FROM additional WHERE cartId = :cartId")
    suspend fun initiateRemoveAdditionalsSuspend(cartId: Int)

}
