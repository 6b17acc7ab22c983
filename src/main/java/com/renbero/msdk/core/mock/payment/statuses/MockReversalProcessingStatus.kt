/*
 * Mock payment status reporting REVERSAL_PROCESSING with no content; the optional duration goes
 * unchanged to MockBaseStatus.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockReversalProcessingStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    override val paymentStatus = PaymentStatus.REVERSAL_PROCESSING
    override val content: String? = null
}
