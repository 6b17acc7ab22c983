/*
 * Declares the review comment contract: the View counts allowed words, turns the comment button on
 * and off, and receives the created review from the Presenter's request.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrderReviewCommentFragmentContract {

    interface View : BaseView {

        fun initializeBasicInformation()

        fun initializeRating(isAdmitted: Boolean, rating: Float)

        fun initiateCountAllowedWords()

        fun initiateResetWordsCount()

        fun disableCommentButton()

        fun enableCommentButton()

        fun initializeReviewButtonState()

        fun processCreatedReview(item: ReviewCreate)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Rating is an Int here, while the View's initializeRating takes a Float, so callers must
         * convert between the two.
         */
        fun initiateRequestCreateReview(restaurantSlug: String, orderId: Int, review: String, rating: Int)
    }
}
