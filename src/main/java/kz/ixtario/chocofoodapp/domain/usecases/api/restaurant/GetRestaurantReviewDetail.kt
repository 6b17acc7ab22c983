/*
 * Loads review details for one restaurant as an Observable by giving a stored slug to the
 * restaurant repository, with the named schedulers passed to BaseUseCase. Calling
 * createObservableObject before initializeParams fails.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRestaurantReviewDetail @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        var restaurantDomainRepository: RestaurantDomainRepository
) : BaseUseCase<ReviewDetail>(executorThread, uiThread) {

    lateinit var restaurantSlug: String

    fun initializeParams(restaurantSlug: String) {
        this.restaurantSlug = restaurantSlug
    }

    /**
     * restaurantSlug is read when this runs, so the Observable uses whatever value
     * initializeParams stored last.
     */
    override fun createObservableObject(): Observable<ReviewDetail> {
        return restaurantDomainRepository.getRestaurantReviewDetail(restaurantSlug)
    }
}
