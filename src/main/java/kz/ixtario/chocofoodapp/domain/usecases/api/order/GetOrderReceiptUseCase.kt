/*
 * Use case that loads the receipt of one order. initializeParams records the token and order id in
 * mutable fields, and createObservableObject later reads them to ask the repository for an
 * OrderReceipt stream.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetOrderReceiptUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderDomainRepository: OrderDomainRepository
): BaseUseCase<OrderReceipt>(executorThread, uiThread) {

    /**
     * These initial values stay in force until initializeParams runs, and they are only read when
     * the observable is built.
     */
    var orderId: Int = 0
    var token: String = ""

    fun initializeParams(token: String, orderId: Int) {
        this.orderId = orderId
        this.token = token
    }

    override fun createObservableObject(): Observable<OrderReceipt> {
        return orderDomainRepository.orderReceipt(token, orderId)
    }
}
