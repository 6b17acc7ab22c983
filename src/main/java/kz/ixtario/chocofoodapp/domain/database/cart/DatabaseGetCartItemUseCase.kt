/*
 * Reads one cart item by id as an Rx Single, and keeps that id in mutable state between setting it
 * and running the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseGetCartItemUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseSingleUseCase<CartItem>(executorThread, uiThread) {

    /**
     * Starts at 0 and keeps its last value after a run, so a call made before initializeParams
     * queries id 0, and a later call without it reuses the old id.
     */
    private var id = 0

    fun initializeParams(id: Int) {
        this.id = id
    }


    override fun createObservableObject(): Single<CartItem> =
        cartDomainRepository.initiateGetCartElementWithId(id)
}
