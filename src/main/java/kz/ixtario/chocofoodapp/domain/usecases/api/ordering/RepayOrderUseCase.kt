/*
 * Use case that repays an existing order. initializeParams stores the token and a data map, and
 * createObservableObject sends both to the repository's repayOrder, which emits an
 * OrderResponseItemHermes, the same type order creation emits.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class RepayOrderUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderingDomainRepository: OrderingDomainRepository
) : BaseUseCase<OrderResponseItemHermes>(executorThread, uiThread)  {

    var token: String = ""
    /**
     * The caller's map is kept by reference, so edits made to it before the observable is built
     * become part of the repayment request.
     */
    var data: HashMap<String, Any> = HashMap()

    fun initializeParams(token: String, data: HashMap<String, Any>) {
        this.token = token
        this.data = data
    }

    override fun createObservableObject(): Observable<OrderResponseItemHermes> {
        return orderingDomainRepository.repayOrder(token, data)
    }
}
