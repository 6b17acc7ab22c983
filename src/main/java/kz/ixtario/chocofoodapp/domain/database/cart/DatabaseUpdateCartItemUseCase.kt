/*
 * Writes a changed cart item back through an Rx Completable, and keeps that item in mutable state
 * set before the base use case runs.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseUpdateCartItemUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseUseCase(executorThread, uiThread) {

    fun initializeParams(cartItem: CartItem) {
        this.cartItem = cartItem
    }

    /**
     * Since the property is lateinit, building the Completable before initializeParams, or before
     * the item is set directly, throws UninitializedPropertyAccessException.
     */
    lateinit var cartItem: CartItem

    override fun createCompletable(): Completable =
        cartDomainRepository.initiateUpdateCartElement(cartItem)
}
