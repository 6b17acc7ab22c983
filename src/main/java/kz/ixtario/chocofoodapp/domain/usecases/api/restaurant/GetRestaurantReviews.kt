/*
 * An RxJava use case that builds an observable of restaurant reviews from three parameters stored
 * on the instance. The named executor and UI schedulers are handed to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantReviews @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val restaurantDomainRepository: RestaurantDomainRepository
): BaseUseCase<RestaurantReview>(executorThread,uiThread) {
    /**
     * createObservableObject is the only reader of these lateinit fields. initializeParams must
     * run first, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var restaurantSlug: String
    lateinit var page: String
    lateinit var status:String
    fun initializeParams(restaurantSlug: String,page:String, status: String) {
        this.restaurantSlug = restaurantSlug
        this.page = page
        this.status = status
    }

    public override fun createObservableObject(): Observable<RestaurantReview> =
        restaurantDomainRepository.getRestaurantReviews(restaurantSlug,page,status)
}
