/*
 * No-op callback with no arguments, usable wherever a review-submitted listener is required.
 */
package kz.ixtario.chocofoodapp.core.extensions

object LifecycleExtensionsRegisterInAppReviewClientClosure2 : Function0<Unit> {

    override fun invoke() {
        //ignore
    }
}
