/*
 * Fetches one extended restaurant record as an Observable by passing a stored restaurant id to the
 * restaurant repository; the two named schedulers go unchanged to BaseUseCase. initializeParams
 * must run before createObservableObject.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantExtended @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        var restaurantDomainRepository: RestaurantDomainRepository
) : BaseUseCase<RestaurantExtended>(executorThread, uiThread) {

    /**
     * Reading this lateinit field before initializeParams sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var restaurantId: String

    fun initializeParams(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    override fun createObservableObject(): Observable<RestaurantExtended> {
        return restaurantDomainRepository.restaurantExtended(restaurantId)
    }
}
