/*
 * Wraps the repository's delivery-state Observable in the Rx-based BaseUseCase, which receives the
 * executor and UI schedulers. Callers must set the order hash with initializeParams before the
 * observable is created.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class OrderDeliveryStateUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val orderDomainRepository: OrderDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    /**
     * Reading this before initializeParams has run throws UninitializedPropertyAccessException.
     */
    lateinit var orderHash:String

    fun initializeParams(orderHash: String) {
        this.orderHash = orderHash
    }

    /**
     * orderHash is read when the observable is created, so the most recent value set by
     * initializeParams is the one used.
     */
    override fun createObservableObject(): Observable<Unit> {
        return orderDomainRepository.orderDeliveryState(orderHash = orderHash)
    }

}
