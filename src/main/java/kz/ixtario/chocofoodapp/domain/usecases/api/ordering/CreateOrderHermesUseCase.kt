/*
 * Use case that creates an order through the repository's Hermes call. initializeParams stores the
 * token, the order map and a restaurant slug; createObservableObject builds the request from the
 * token and the order map and emits an OrderResponseItemHermes.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class CreateOrderHermesUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderingDomainRepository: OrderingDomainRepository
) : BaseUseCase<OrderResponseItemHermes>(executorThread, uiThread)  {

    var token: String = ""
    /**
     * The map is stored by reference, so edits to the caller's map before the observable is built
     * are included in the order that is sent.
     */
    var order: HashMap<String, Any> = HashMap()
    var restaurantSlug: String = ""

    fun initializeParams(token: String, order: HashMap<String, Any>, restaurantSlug: String) {
        this.token = token
        this.order = order
        this.restaurantSlug = restaurantSlug
    }

    override fun createObservableObject(): Observable<OrderResponseItemHermes> {
        return orderingDomainRepository.createOrderHermes(token, order)
    }
}
