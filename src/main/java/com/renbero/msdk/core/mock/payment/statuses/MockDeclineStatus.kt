/*
 * Mock decline status, used as the last step of the decline preset; it has no duration and carries
 * the canned decline response body.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusDecline
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

class MockDeclineStatus() : MockBaseStatus(duration = null) {
    override val content: String = cardPaymentStatusDecline
    override val paymentStatus: PaymentStatus = PaymentStatus.DECLINE
}
