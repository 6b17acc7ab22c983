/*
 * Inserts one cart item as an RxJava Single of the new row id. The two named schedulers are handed
 * to BaseDatabaseSingleUseCase.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseAddCartItemUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseSingleUseCase<Long>(
    executorThread = executorThread,
    uiThread = uiThread
) {

    /**
     * initializeParams must run before createObservableObject, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartItem: CartItem

    fun initializeParams(cartItem: CartItem) {
        this.cartItem = cartItem
    }

    /**
     * Uses whichever item was set most recently.
     */
    override fun createObservableObject(): Single<Long> {
        return cartDomainRepository.initiateInsertNewCartElement(cartItem)
    }

}
