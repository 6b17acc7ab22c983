/*
 * Reads one cart element's selected count as a Single<Int>, with both named schedulers passed to
 * the base use case; callers set the cart id through initializeParams before the Single is
 * created.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseCartCountUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var cartDomainRepository: CartDomainRepository
): BaseDatabaseSingleUseCase<Int>(executorThread, uiThread) {

    /**
     * Defaults to 0, and createObservableObject reads it when building the Single, so a later
     * initializeParams call does not change a Single already created.
     */
    var cartId: Int = 0

    fun initializeParams(cartId: Int){
        this.cartId = cartId
    }

    override fun createObservableObject(): Single<Int> {
        return cartDomainRepository.initiateGetCartElementWithId(cartId).map { it.selectedCount }
    }
}
