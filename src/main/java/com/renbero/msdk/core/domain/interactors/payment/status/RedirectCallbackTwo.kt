/*
 * Same as RedirectCallbackOne: notifies any set callback that the 3-D Secure redirect finished.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import co.touchlab.stately.concurrency.value

internal class RedirectCallbackTwo(private val interactor: PaymentStatusInteractor) {

    operator fun invoke() {
        interactor._callback.value?.onThreeDSecureRedirectComplete()
    }
}
