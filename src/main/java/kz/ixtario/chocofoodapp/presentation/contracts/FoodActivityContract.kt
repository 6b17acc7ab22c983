/*
 * Binds the presenter directly to the FoodActivity class rather than to a nested View interface.
 * The presenter requests restaurant data by a String slug and returns the review id as an Int.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter

interface FoodActivityContract {

    interface Presenter : BasePresenter<FoodActivity> {

        fun initiateRequestRestaurantInformation(restaurantSlug: String)

        fun initiateExtractReviewId(): Int

        fun initiateRequestOperatorsAnsweredReview()
    }
}
