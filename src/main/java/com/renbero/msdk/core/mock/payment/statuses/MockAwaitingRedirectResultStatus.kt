/*
 * Mock awaiting-redirect-result status with an optional duration and null content. Its
 * AWAITING_REDIRECT_RESULT payment status is the only value that distinguishes it.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

class MockAwaitingRedirectResultStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val content: String? = null
    override val paymentStatus: PaymentStatus = PaymentStatus.AWAITING_REDIRECT_RESULT
}
