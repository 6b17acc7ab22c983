/*
 * Use case that fetches the status history of one order. initializeParams sets the token and order
 * id, and createObservableObject uses them to request a list of OrderItemStatus from the ordering
 * repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetOrderStatusesUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderingDomainRepository: OrderingDomainRepository
) : BaseUseCase<ArrayList<OrderItemStatus>>(executorThread, uiThread) {

    var orderId: Int = 0
    var token: String = ""

    /**
     * Call this before the observable is built. The fields are read at that moment, so a later
     * call only affects later builds.
     */
    fun initializeParams(token: String, orderId: Int) {
        this.token = token
        this.orderId = orderId
    }

    override fun createObservableObject(): Observable<ArrayList<OrderItemStatus>> {
        return orderingDomainRepository.orderStatuses(token, orderId)
    }
}
