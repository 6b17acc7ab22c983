/*
 * Deletes one cart by its id through an Rx Completable, and keeps that id in mutable state until
 * the base use case builds the Completable.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseRemoveCertainCartUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseUseCase(executorThread, uiThread) {

    /**
     * Defaults to 0 and is never cleared, so initializeParams must come before each run or the
     * previous id, or 0, is removed.
     */
    private var cartId = 0

    fun initializeParams(cartId: Int) {
        this.cartId = cartId
    }

    override fun createCompletable(): Completable =
        cartDomainRepository.initiateRemoveCertainCart(cartId)
}
