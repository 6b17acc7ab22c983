/*
 * Loads a restaurant's reviews page and its review detail through two use cases and hands each
 * result to the attached view. The view is stored by attach, and each request method sets the
 * use-case parameters and then executes it with a new observer. The observers call whatever view
 * is held when their callbacks fire. onStop drops the view before clearing both use cases, so
 * results that arrive later reach no view. Errors from either request go through errorHelper and
 * are shown as a message.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetail
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviews
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.RestaurantReviewsFragmentContract

class RestaurantReviewsFragmentPresenter @Inject constructor(var getRestaurantReviews: GetRestaurantReviews,
                                                             var getRestaurantReviewDetail: GetRestaurantReviewDetail,
                                                             var errorHelper: ErrorHelper,
                                                             var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase) : RestaurantReviewsFragmentContract.Presenter {
    /**
     * Authorization comes from stored preference data, not from any state held in this presenter.
     */
    override fun isUserAuthorized() = getSharedPreferenceDataUseCase.isUserAuthorized()

    override fun initializeToken() {
        //Do nothing
    }

    /**
     * Nullable because onStop sets it to null; every observer reads it with a safe call, so
     * callbacks that arrive after onStop do nothing.
     */
    var view : RestaurantReviewsFragmentContract.View? = null

    override fun attach(view: RestaurantReviewsFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        getRestaurantReviews.clear()
        getRestaurantReviewDetail.clear()
    }

    /**
     * Runs token setup and then data setup; both are empty in this class, so the call has no
     * effect.
     */
    override fun initializeParams() {
        initializeToken()
        initializeData()
    }

    override fun initializeData() {
        //Do nothing
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun restaurantReviewDetail(restaurantSlug : String) {
        getRestaurantReviewDetail.initializeParams(restaurantSlug)
        getRestaurantReviewDetail.execute(RestaurantReviewDetailObserver())
    }

    /**
     * Each call creates a new observer, so this page's result goes to whichever view is attached
     * when it arrives.
     */
    override fun restaurantReviews(restaurantSlug: String, page : String, status : String) {
        getRestaurantReviews.initializeParams(restaurantSlug, page, status)
        getRestaurantReviews.execute(RestaurantReviewsObserver())
    }

    /**
     * The progress indicator is dismissed only on a successful item; onError shows a message but
     * never calls dismissProgress.
     */
    inner class RestaurantReviewsObserver : DisposableObserver<RestaurantReview>(){
        override fun onNext(t: RestaurantReview) {
            view?.dismissProgress()
            view?.processReviews(t)
        }

        override fun onError(e: Throwable) {
            // If no view is attached, the safe call skips the whole expression, so processError is
            // not invoked at all.
            view?.displayMessage(errorHelper.processError(e,view?.context(), null))
        }

        override fun onComplete() {

        }

    }

    /**
     * Unlike the reviews observer, this one leaves the progress indicator alone.
     */
    inner class RestaurantReviewDetailObserver : DisposableObserver<ReviewDetail>() {
        override fun onNext(t: ReviewDetail) {
            view?.processReviewDetail(t)
        }

        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelper.processError(e,view?.context(), null))
        }

        override fun onComplete() {

        }

    }

}
