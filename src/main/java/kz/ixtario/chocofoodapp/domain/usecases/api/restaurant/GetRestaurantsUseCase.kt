/*
 * Loads a list of restaurants as an Observable by handing a stored string map to the restaurant
 * repository, with the named schedulers going to BaseUseCase. initializeParams must store the map
 * before createObservableObject is called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantsUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        val restaurantDomainRepository: RestaurantDomainRepository
) : BaseUseCase<ArrayList<ComplexRestaurant>>(executorThread, uiThread) {

    lateinit var data: HashMap<String, String>

    fun initializeParams(data: HashMap<String, String>) {
        this.data = data
    }

    /**
     * Uses the map held at this moment, so calling initializeParams again changes what the next
     * call sends.
     */
    override fun createObservableObject(): Observable<ArrayList<ComplexRestaurant>> {
        return restaurantDomainRepository.restaurants(data)
    }
}
