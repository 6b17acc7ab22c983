/*
 * Sends the user's rating and written review of an order to the server and passes the result to
 * the attached view. attach stores the view, and initiateRequestCreateReview reads the saved user
 * token, builds the request body and runs the use case with an inner observer. The observer gives
 * the view either the created review or a message built from the error. onStop clears pending
 * requests and drops the view, so later callbacks reach nothing because every view call is
 * null-safe.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostCreateOrderReviewUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrderReviewCommentFragmentContract

class OrderReviewCommentFragmentPresenter @Inject constructor(
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var postCreateOrderReviewUseCase: PostCreateOrderReviewUseCase,
    var errorHelper: ErrorHelper
): OrderReviewCommentFragmentContract.Presenter {

    /**
     * Set by attach and cleared in onStop; every use goes through a safe call, so a detached
     * presenter does nothing.
     */
    var view: OrderReviewCommentFragmentContract.View? = null

    override fun attach(view: OrderReviewCommentFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        postCreateOrderReviewUseCase.clear()
    }

    override fun initiateRequestCreateReview(restaurantSlug: String, orderId: Int, review: String, rating: Int) {
        var token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        // With no saved token no request is sent and the view is told nothing.
        if (token != null) {
            // The token gets a "Token " prefix, and the cast throws if the stored value is not a
            // String; the body carries the rating, the text and the order id.
            postCreateOrderReviewUseCase.initializeParams("Token ${token as String}", restaurantSlug, hashMapOf<String, Any>(
                "rating" to rating,
                "text" to review,
                "order" to orderId
            ))
            postCreateOrderReviewUseCase.execute(CreateOrderReviewObserver())
        }
    }

    inner class CreateOrderReviewObserver: DisposableObserver<ReviewCreate>() {

        override fun onComplete() { /* NO IMPL */ }

        override fun onNext(reviewCreated: ReviewCreate) {
            view?.processCreatedReview(reviewCreated)
        }

        override fun onError(errorResponse: Throwable) {
            // The message comes from errorHelper, and the context passed is null once the view is
            // gone.
            view?.displayMessage(errorHelper.processError(errorResponse, view?.context(), null))
        }
    }

    override fun onStop() {
        disposeRequests()
        this.view = null
    }

    override fun initializeToken() {
        /* NO IMPL */
    }

    override fun initializeData() {
        /* NO IMPL */
    }

    override fun initializeParams() {
        /* NO IMPL */
    }

}
