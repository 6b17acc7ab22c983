/*
 * Forwards an activity result to the screen hosting the review flow, held only weakly so this
 * callback does not keep that screen alive.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.lang.ref.WeakReference

class OrderReviewResultCallback(fragment: OrderReviewCallbackInterface) :
        ActivityResultCallback<ActivityResult> {
    private val fragmentRef: WeakReference<OrderReviewCallbackInterface> =
        WeakReference(fragment)

    override fun onActivityResult(result: ActivityResult) {
        // Once the screen has been collected, the result is dropped.
        fragmentRef.get()?.onActivityResultOrderReview(result)
    }
}
