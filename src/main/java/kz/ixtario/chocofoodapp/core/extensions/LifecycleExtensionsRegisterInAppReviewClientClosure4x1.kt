/*
 * Deferred action that registers the stored review client on the helper when invoked. It pairs
 * with the action that calls removeInAppReviewClient.
 */
package kz.ixtario.chocofoodapp.core.extensions

import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

class LifecycleExtensionsRegisterInAppReviewClientClosure4x1(
    private val helper: InAppReviewHelper,
    private val client: LifecycleExtensionsRegisterInAppReviewClientClosure3
) : () -> Unit {

    override fun invoke() {
        helper.setInAppReviewClient(client)
    }
}
