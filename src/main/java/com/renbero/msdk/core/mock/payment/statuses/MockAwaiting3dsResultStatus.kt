/*
 * Mock status for the wait on a 3-D Secure result; its duration is always null.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaiting3dsResult
import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaiting3dsResultCascading
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

class MockAwaiting3dsResultStatus(val cascading: Boolean = false) : MockBaseStatus(duration = null) {
    /**
     * The cascading flag chooses between two canned response bodies; the default false picks the
     * non-cascading one, as both presets in MockPaymentStatusesConfig do.
     */
    override val content: String =
        if (cascading) cardPaymentStatusAwaiting3dsResultCascading else cardPaymentStatusAwaiting3dsResult
    override val paymentStatus: PaymentStatus = PaymentStatus.AWAITING_3DS_RESULT
}
