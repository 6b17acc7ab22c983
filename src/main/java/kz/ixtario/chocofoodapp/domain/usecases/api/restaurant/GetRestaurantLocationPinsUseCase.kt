/*
 * Requests restaurant location pins as an Observable list by handing a stored token to the pins
 * repository, with the named schedulers going to BaseUseCase. initializeParams must be called
 * before createObservableObject.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantLocationPinsUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        private val restaurantLocationPinsRepository: RestaurantLocationPinsDomainRepository
) : BaseUseCase<ArrayList<RestaurantLocationPinsItem>>(executorThread, uiThread) {

    /**
     * The field is private, so initializeParams is the only way to set it, and a second call
     * replaces the earlier token.
     */
    private lateinit var token: String

    fun initializeParams(token: String) {
        this.token = token
    }

    override fun createObservableObject(): Observable<ArrayList<RestaurantLocationPinsItem>> {
        return restaurantLocationPinsRepository.getRestaurantsLocationPins(token)
    }
}
