/*
 * Sends a restaurant suggestion by passing a stored map of values of any type to the restaurant
 * repository and returns an Observable of Unit, which carries no data, so subscribers learn only
 * whether it emitted, completed or failed. The named schedulers go to BaseUseCase, and
 * initializeParams must run first.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kotlin.Unit

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class SuggestRestaurantUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        var restaurantDomainRepository: RestaurantDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    lateinit var data: HashMap<String, Any>

    fun initializeParams(data: HashMap<String, Any>) {
        this.data = data
    }

    override fun createObservableObject(): Observable<Unit> {
        return restaurantDomainRepository.suggestRestaurant(data)
    }
}
