package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.activity.result.ActivityResult

/**
 * Implemented by the screen that hosts the review flow.
 */
interface OrderReviewCallbackInterface {
    fun onActivityResultOrderReview(result: ActivityResult)
}
