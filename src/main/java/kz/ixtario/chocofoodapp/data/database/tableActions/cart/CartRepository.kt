/*
 * Adapts cart storage calls to the domain cart repository, converting domain CartItem objects to
 * database entities on the way in and back to CartItem on the way out. The same operations are
 * offered as Flow streams, suspend functions and RxJava Single or Completable results, all backed
 * by one CartDao. Clearing the cart also clears the selected-count counters kept by a second DAO.
 * Items carrying additionals are packed into one CartWithAdditionals entity before insertion and
 * unpacked into CartItem lists on read.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart

import androidx.room.EmptyResultSetException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.ixtario.chocofoodapp.data.database.dao.CartDao
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals
import kz.ixtario.chocofoodapp.data.database.entities.toAdditionals
import kz.ixtario.chocofoodapp.data.database.entities.toCartItem
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.toAdditional
import kz.ixtario.chocofoodapp.domain.models.toCart

class CartRepository(
    private val cartDao: CartDao,
    internal val cartItemSelectedCountDao: CartItemSelectedCountDao
) : CartDomainRepository {

    /**
     * The outer map runs on each emission and the inner map converts every row, so each database
     * change emits a freshly converted list.
     */
    override fun initiateGetAllCartElementsFlow(): Flow<List<CartItem>> =
        cartDao.getAllCartElementsFlow().map { it.map { it.toCartItem() } }

    override suspend fun initiateInsertNewCartElementSuspend(cart: CartItem): Long =
        cartDao.insertNewCartElementSuspend(cart.toCart())

    /**
     * Cart rows are removed before the counters, so if the first call throws, the counters are
     * left as they were.
     */
    override suspend fun initiateRemoveAllCartElementsSuspend() {
        cartDao.removeAllCartElementsSuspend()
        cartItemSelectedCountDao.dropAllCounters()
    }

    override suspend fun initiateUpdateCartElementSuspend(cart: CartItem) {
        cartDao.updateCartElementSuspend(cart.toCart())
    }

    override suspend fun initiateGetCartElementWithIdSuspend(id: Int): CartItem? =
        cartDao.getCartElementWithIdSuspend(id)?.toCartItem()

    override fun initiateGetCartWithAdditionalsFlow(): Flow<List<CartItem>> =
        CartRepositoryInitiateGetCartWithAdditionalsFlowInlinedMapClosure(cartDao.getCartWithAdditionalsFlow(), this)

    override suspend fun initiateAddCartWithAdditionalsSuspend(cartItem: CartItem) {
        // Cart and additionals travel together in one entity, so the DAO receives both in a single
        // call.
        cartDao.addCartWithAdditionalsSuspend(cartWithAdditionals = CartWithAdditionals().apply {
            cart = cartItem.toCart()
            additionals = cartItem.additionalsArrayList.map { it.toAdditional() }
        })
    }

    override suspend fun getAllCartElements() = cartDao.getAllCartElements()
        .map { it.toCartItem() }

    override suspend fun initiateRemoveCertainCartSuspend(cartId: Int) {
        cartDao.removeCertainCartSuspend(cartId = cartId)
    }

    /**
     * These three pass the DAO result straight through; only the argument is converted.
     */
    override fun initiateInsertNewCartElement(cart: CartItem) = cartDao.insertNewCartElement(cart.toCart())
    override fun initiateRemoveAllCartElements() = cartDao.removeAllCartElements()
    override fun initiateUpdateCartElement(cart: CartItem) = cartDao.updateCartElement(cart.toCart())

    /**
     * Errors other than an empty result pass through unchanged.
     */
    override fun initiateGetCartElementWithId(id: Int): Single<CartItem> =
        cartDao.getCartElementWithId(id)
            .map { it.toCartItem() }
            .onErrorResumeNext { error ->
                // An empty result yields a default item instead of an error
                if (error is EmptyResultSetException) Single.just(CartItem())
                else Single.error(error)
            }

    /**
     * Rows are converted one by one and their additionals attached to each item; two rows with
     * three and zero additionals give two items whose lists hold three and zero entries.
     */
    override fun initiateGetCartWithAdditionals(): Single<List<CartItem>> =
        cartDao.getCartWithAdditionals()
            .map { list ->
                val tempList: MutableList<CartItem> = ArrayList()
                list.forEach {
                    val cart = it.cart.toCartItem()
                    cart.additionalsArrayList = it.additionals.map { it.toAdditionals() }
                    tempList.add(cart)
                }
                return@map tempList
            }

    /**
     * Builds the same entity as initiateAddCartWithAdditionalsSuspend, step by step, and is also a
     * suspend call despite its name.
     */
    override suspend fun initiateAddCartWithAdditionals(cartItem: CartItem) {
        val cartWithAdditionals = CartWithAdditionals()
        cartWithAdditionals.cart = cartItem.toCart()
        cartWithAdditionals.additionals = cartItem.additionalsArrayList.map { it.toAdditional() }
        cartDao.addCartWithAdditionalsSuspend(cartWithAdditionals = cartWithAdditionals)
    }

    /**
     * The deletion runs only when the returned Completable is subscribed.
     */
    override fun initiateRemoveCertainCart(cartId: Int): Completable =
        cartDao.removeCertainCart(cartId = cartId)
}
