/*
 * Adapts PaymentDelegate to a one-argument function that forwards a successful Payment to
 * onCompleteWithSuccess unchanged.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.PaymentDelegate

internal class CompleteWithSuccess(
    private val delegate: PaymentDelegate
) : Function1<Payment, Unit> {
    override fun invoke(p1: Payment) {
        delegate.onCompleteWithSuccess(p1)
    }
}
