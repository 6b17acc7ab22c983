/*
 * Stores cart rows and reads them together with their additional rows through CartWithAdditionals.
 * Those combined queries carry @Transaction so that the cart rows and their related additional
 * rows come from one read. Most writes exist in both an RxJava form and a suspend form that run
 * the same statement.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.Additional
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals

@Dao
interface CartDao{
    @Query("SELECT * FROM cart")
    fun getAllCartElementsFlow(): Flow<List<Cart>>

    @Transaction
    @Query("SELECT * FROM cart")
    fun getCartWithAdditionals(): Single<List<CartWithAdditionals>>

    @Transaction
    @Query("SELECT * FROM cart")
    fun getCartWithAdditionalsFlow(): Flow<List<CartWithAdditionals>>

    /**
     * Inserts every additional first and the cart last inside one transaction, so an exception in
     * any insert rolls back all the rows written before it.
     */
    @Transaction
    suspend fun addCartWithAdditionalsSuspend(cartWithAdditionals: CartWithAdditionals) {
        cartWithAdditionals.additionals.forEach {
            insertNewAdditional(it)
        }
        insertNewCartElementSuspend(cartWithAdditionals.cart)
    }

    @Insert
    suspend fun insertNewAdditionalSuspend(additional: Additional)

    @Insert
    fun insertNewAdditional(additional: Additional)

    /**
     * Emits the row id assigned to the new cart row; the Single does nothing until it is
     * subscribed.
     */
    @Insert
    fun insertNewCartElement(cart: Cart): Single<Long>

    @Insert
    suspend fun insertNewCartElementSuspend(cart: Cart): Long

    @Update
    fun updateCartElement(cart: Cart): Completable

    @Update
    suspend fun updateCartElementSuspend(cart: Cart)

    @Query("SELECT * FROM cart")
    suspend fun getAllCartElements(): List<Cart>

    @Query("DELETE FROM cart")
    fun removeAllCartElements(): Completable

    @Query("DELETE FROM cart")
    suspend fun removeAllCartElementsSuspend()

    /**
     * Looks rows up by the cart_unique_id column, as both removeCertainCart variants do.
     */
    @Query("SELECT * FROM cart where cart_unique_id=:cartId")
    fun getCartElementWithId(cartId: Int): Single<Cart>

    @Query("SELECT * FROM cart where cart_unique_id=:cartId")
    suspend fun getCartElementWithIdSuspend(cartId: Int): Cart

    @Query("DELETE FROM cart WHERE cart_unique_id = :cartId")
    fun removeCertainCart(cartId: Int): Completable

    @Query("DELETE FROM cart WHERE cart_unique_id = :cartId")
    suspend fun removeCertainCartSuspend(cartId: Int)

}
