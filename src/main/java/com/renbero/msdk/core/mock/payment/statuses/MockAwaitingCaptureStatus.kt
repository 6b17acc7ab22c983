/*
 * Mock awaiting-capture status with an optional duration and null content, so only its
 * PaymentStatus value distinguishes it.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

class MockAwaitingCaptureStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val content: String? = null
    override val paymentStatus: PaymentStatus = PaymentStatus.AWAITING_CAPTURE
}
