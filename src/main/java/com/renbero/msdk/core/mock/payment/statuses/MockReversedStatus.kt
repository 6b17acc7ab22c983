/*
 * Mock payment status reporting REVERSED with no content; the optional duration goes unchanged to
 * MockBaseStatus.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockReversedStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    override val paymentStatus = PaymentStatus.REVERSED
    override val content: String? = null
}
