/*
 * Passes the exception of a Response.Error to the interactor's onError handler.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response

internal class ThreeDs2ErrorCallback(private val interactor: PaymentStatusInteractor, private val error: Response.Error) {

    operator fun invoke() {
        interactor.onError(error.exception)
    }
}
