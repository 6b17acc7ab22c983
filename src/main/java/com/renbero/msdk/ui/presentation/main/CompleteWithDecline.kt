/*
 * Adapts PaymentDelegate to a one-argument function, so a declined Payment can be handed over as a
 * plain callback.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.PaymentDelegate

internal class CompleteWithDecline(
    private val delegate: PaymentDelegate
) : Function1<Payment, Unit> {
    override fun invoke(p1: Payment) {
        delegate.onCompleteWithDecline(
            p1
        )
    }
}
