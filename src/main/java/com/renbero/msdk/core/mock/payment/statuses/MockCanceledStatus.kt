/*
 * Mock canceled status with no duration and no content, only the CANCELED payment status.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

class MockCanceledStatus : MockBaseStatus(duration = null) {
    override val content: String? = null
    override val paymentStatus: PaymentStatus = PaymentStatus.CANCELED
}
