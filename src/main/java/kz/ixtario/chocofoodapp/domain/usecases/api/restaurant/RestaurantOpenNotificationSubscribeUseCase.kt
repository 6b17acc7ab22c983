/*
 * Wraps one repository call, subscribing to a notice for when a restaurant opens, as a use case
 * built on BaseUseCase with the named executor and UI schedulers. Callers must call
 * initializeParams before the observable is created, because createObservableObject reads the
 * three lateinit fields.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class RestaurantOpenNotificationSubscribeUseCase @Inject constructor(
        @param:Named("executor_thread") executorThread: Scheduler,
        @param:Named("ui_thread") uiThread: Scheduler,
        var restaurantDomainRepository: RestaurantDomainRepository) :
        BaseUseCase<Unit>(executorThread, uiThread) {

    /**
     * These three fields are set only through initializeParams. Reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var token: String
    lateinit var restaurantSlug: String
    lateinit var data: HashMap<String, Any>

    fun initializeParams(token: String, restaurantSlug: String, data: HashMap<String, Any>) {
        this.token = token
        this.restaurantSlug = restaurantSlug
        this.data = data
    }

    /**
     * The fields are read when this is called, so it uses the values from the most recent
     * initializeParams call.
     */
    override fun createObservableObject(): Observable<Unit> {
        return restaurantDomainRepository.restaurantOpenNotificationSubscribe(token, restaurantSlug, data)
    }
}
