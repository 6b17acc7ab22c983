/*
 * Declares the restaurant reviews contract. The Presenter fetches a page of reviews and a review
 * detail by restaurant slug and reports whether the user is authorized. The View sets up its list
 * and receives both kinds of result.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface RestaurantReviewsFragmentContract {

    interface View: BaseView {

        fun initializePresenter()

        fun initializeAdapter()

        fun initializeLayoutManager()

        fun processReviews(item: RestaurantReview)

        fun processReviewDetail(item: ReviewDetail)

        fun updateData(item: RestaurantReview)

        fun refreshReviewList()
    }

    interface Presenter: BasePresenter<View> {

        /**
         * Page and status are passed as strings, not numbers.
         */
        fun restaurantReviews(restaurantSlug: String, page: String, status: String)

        fun restaurantReviewDetail(restaurantSlug: String)

        fun isUserAuthorized(): Boolean
    }
}
