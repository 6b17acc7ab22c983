/*
 * Adapts two lambdas to InAppReviewHelper.InAppReviewClient. Each interface callback forwards its
 * argument, if any, straight to the matching lambda, so no-op objects can stand in for ignored
 * events.
 */
package kz.ixtario.chocofoodapp.core.extensions

import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

class LifecycleExtensionsRegisterInAppReviewClientClosure3(
    private val reviewAvailableListener: (Boolean) -> Unit,
    private val reviewSubmittedListener: () -> Unit
) : InAppReviewHelper.InAppReviewClient {

    override fun onReviewAvailable(isAvailable: Boolean) {
        reviewAvailableListener.invoke(isAvailable)
    }

    override fun onReviewSubmitted() {
        reviewSubmittedListener.invoke()
    }
}
