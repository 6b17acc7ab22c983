/*
 * A screen registers a client for callbacks, asks for review availability per order id, and then
 * launches the review.
 */
package kz.ixtario.chocofoodapp.presentation.utils.inappreview

import kz.ixtario.chocofoodapp.presentation.base.BaseActivity

interface InAppReviewHelper {
    fun setInAppReviewClient(inAppReviewClient: InAppReviewClient)
    fun removeInAppReviewClient()
    fun requestInAppReviewAvailability(orderId: Int)
    fun requestInAppReview(activity: BaseActivity): Boolean

    interface InAppReviewClient {
        fun onReviewAvailable(isAvailable: Boolean)
        fun onReviewSubmitted()
    }
}
