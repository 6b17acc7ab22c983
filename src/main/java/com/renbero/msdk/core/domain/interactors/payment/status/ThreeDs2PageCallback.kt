/*
 * Bundles the 3-D Secure page data with its payment and hands them to the current callback, if one
 * is set.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType

internal class ThreeDs2PageCallback(
    private val interactor: PaymentStatusInteractor,
    private val response: String,
    private val url: String,
    private val returnUrl: String,
    private val threeDSecurePageType: ThreeDSecurePageType,
    private val payment: Payment
) {

    operator fun invoke() {
        // The page is built from response, url, returnUrl and page type, and a null
        // cascadingWithRedirect on the payment is passed as false.
        interactor._callback.value?.onThreeDSecure(
            ThreeDSecurePage(response, url, returnUrl, threeDSecurePageType),
            payment.cascadingWithRedirect ?: false,
            payment
        )
    }
}
