/*
 * No-op listener that accepts a review-availability flag and discards it.
 */
package kz.ixtario.chocofoodapp.core.extensions

object LifecycleExtensionsRegisterInAppReviewClientClosure : Function1<Boolean, Unit> {

    override fun invoke(isAvailable: Boolean) {
        //ignore
    }
}
