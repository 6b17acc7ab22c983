/*
 * Defers registering the given client with an InAppReviewHelper until invoked; each invoke call
 * sets that same client on the helper again.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

class NewReviewOrderFragmentSetupObserversInlinedRegisterInAppReviewClientClosure2(
    private val helper: InAppReviewHelper,
    private val client: NewReviewOrderFragmentSetupObserversInlinedRegisterInAppReviewClientClosure
) : () -> Unit {
    override fun invoke() {
        helper.setInAppReviewClient(client)
    }
}
