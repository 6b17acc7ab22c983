/*
 * Deferred action that calls removeInAppReviewClient on the helper, undoing the registering
 * action.
 */
package kz.ixtario.chocofoodapp.core.extensions

import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

class LifecycleExtensionsRegisterInAppReviewClientClosure4x2(
    private val helper: InAppReviewHelper
) : () -> Unit {

    override fun invoke() {
        helper.removeInAppReviewClient()
    }
}
