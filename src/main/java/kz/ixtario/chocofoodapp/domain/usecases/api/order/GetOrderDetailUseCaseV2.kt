/*
 * An Rx use case built on BaseUseCase. The named executor and UI schedulers go to the base class,
 * and createObservableObject supplies the order-detail Observable from the repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetOrderDetailUseCaseV2 @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val orderDomainRepository: OrderDomainRepository,
) : BaseUseCase<OrderDetailResponseItemV2>(executorThread, uiThread) {
    private var orderId = 0
    private var token = ""

    /**
     * Must run before createObservableObject, which reads these fields; otherwise order 0 and an
     * empty token are used. The caller passes the token in, so nothing is read from preferences.
     */
    fun initializeParams(token: String, orderId: Int) {
        this.orderId = orderId
        this.token = token
    }

    override fun createObservableObject(): Observable<OrderDetailResponseItemV2> {
        return orderDomainRepository.orderDetailV2(token, orderId)
    }
}
