/*
 * Exposes the cart table by passing each call to database.cartDao. Most methods return the DAO's
 * Single or Completable untouched, so the caller chooses when and on which thread the work runs.
 * The insert instead wraps a direct DAO call in Single.fromCallable, and the add-with-additionals
 * call runs at once and returns nothing.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals

class CartDataSource @Inject constructor(var database: Database) {

    fun initiateCartHasItems(): Single<Int>{
        return database.cartDao.initiateCartHasItems()
    }

    fun initiateCartItemsCount(cartId: Int): Single<Int>{
        return database.cartDao.initiateCertainCartItemCount(cartId)
    }

    fun initiateGetCartWithAdditionals(): Single<List<CartWithAdditionals>> {
        return database.cartDao.initiateGetCartWithAdditionals()
    }

    /**
     * The DAO call happens as soon as this method is invoked, on the caller's thread. There is no
     * stream to observe, and any exception propagates directly.
     */
    fun initiateAddCartWithAdditionals(cartWithAdditionals: CartWithAdditionals) {
        return database.cartDao.initiateAddCartWithAdditionals(cartWithAdditionals)
    }

    fun initiateGetAllCartElements(): Single<List<Cart>> {
        return database.cartDao.initiateGetAllCartElements()
    }

    fun initiateInsertNewCartElement(cart: Cart): Single<Long> {
        // The insert waits until subscription and runs on the subscriber's thread. Each new
        // subscription repeats it, and a thrown exception arrives as onError.
        return Single.fromCallable{
            return@fromCallable database.cartDao.initiateInsertNewCartElement(cart)
        }
    }

    fun initiateRemoveAllCartElements(): Completable {
        return database.cartDao.initiateRemoveAllCartElements()
    }

    fun initiateUpdateCartElement(cart: Cart): Completable {
        return database.cartDao.initiateUpdateCartElement(cart)
    }

    fun initiateGetCartElementWithId(id: Int): Single<Cart> {
        return database.cartDao.initiateGetCartElementWithId(id)
    }

    fun initiateRemoveCertainCart(cartId: Int): Completable {
        return database.cartDao.initiateRemoveCertainCart(cartId)
    }
}
