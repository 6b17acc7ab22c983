/*
 * Use case that posts a review for a restaurant order. initializeParams stores the token, the
 * restaurant slug and the review fields; they are read only when createObservableObject asks the
 * repository to create the review, which emits ReviewCreate.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class PostCreateOrderReviewUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderDomainRepository: OrderDomainRepository
): BaseUseCase<ReviewCreate>(executorThread, uiThread) {

    var token: String = ""
    var restaurantSlug: String = ""
    /**
     * This holds the caller's own map, not a copy, so changes made to it after initializeParams
     * still reach the request.
     */
    var data: HashMap<String, Any> = HashMap()

    fun initializeParams(token: String, restaurantSlug: String, data: HashMap<String, Any>) {
        this.token = token
        this.restaurantSlug = restaurantSlug
        this.data = data
    }

    override fun createObservableObject(): Observable<ReviewCreate> {
        return orderDomainRepository.createReview(token, restaurantSlug, data)
    }
}
