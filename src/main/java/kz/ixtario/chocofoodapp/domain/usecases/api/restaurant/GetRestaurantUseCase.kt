/*
 * Loads a single restaurant as an Observable by passing a stored string map and restaurant id to
 * the restaurant repository, with the named schedulers sent to BaseUseCase. initializeParams must
 * set both before createObservableObject.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        val restaurantDomainRepository: RestaurantDomainRepository
) : BaseUseCase<ComplexRestaurant>(executorThread, uiThread) {

    lateinit var data: HashMap<String, String>
    lateinit var restaurantId: String


    fun initializeParams(data: HashMap<String, String>, restaurantId: String) {
        // The caller's map is kept by reference, so entries changed afterwards are seen when
        // createObservableObject reads it.
        this.data = data
        this.restaurantId = restaurantId
    }

    override fun createObservableObject(): Observable<ComplexRestaurant> {
        return restaurantDomainRepository.restaurant(data, restaurantId)
    }
}
