/*
 * Declares cart storage operations, mostly as pairs: an RxJava Single or Completable form beside a
 * suspend form, plus Flow streams for observing the cart. Implementations decide the storage.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.domain.models.CartItem

interface CartDomainRepository {

    //Cart with Additionals
    fun initiateGetCartWithAdditionals(): Single<List<CartItem>>
    fun initiateGetCartWithAdditionalsFlow(): Flow<List<CartItem>>

    suspend fun initiateAddCartWithAdditionals(cartItem: CartItem)
    suspend fun initiateAddCartWithAdditionalsSuspend(cartItem: CartItem)

    fun initiateUpdateCartElement(cart: CartItem): Completable
    suspend fun initiateUpdateCartElementSuspend(cart: CartItem)

    fun initiateRemoveCertainCart(cartId: Int): Completable
    suspend fun initiateRemoveCertainCartSuspend(cartId: Int)

    fun initiateRemoveAllCartElements(): Completable
    suspend fun initiateRemoveAllCartElementsSuspend()

    fun initiateGetAllCartElementsFlow(): Flow<List<CartItem>>
    suspend fun getAllCartElements(): List<CartItem>

    //Cart with Elements
    fun initiateInsertNewCartElement(cart: CartItem): Single<Long>
    /**
     * The returned Long is used by AddCartItemsWithAdditionalsUseCase as the parent_cart_id of the
     * item's additionals.
     */
    suspend fun initiateInsertNewCartElementSuspend(cart: CartItem): Long

    fun initiateGetCartElementWithId(id: Int): Single<CartItem>
    /**
     * Unlike the Single variant, the suspend form is nullable, so an absent id can come back as
     * null.
     */
    suspend fun initiateGetCartElementWithIdSuspend(id: Int): CartItem?


}
