/*
 * Mock payment status reporting REFUNDED with no content; the optional duration goes unchanged to
 * MockBaseStatus.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockRefundedStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    override val paymentStatus = PaymentStatus.REFUNDED
    override val content: String? = null
}
