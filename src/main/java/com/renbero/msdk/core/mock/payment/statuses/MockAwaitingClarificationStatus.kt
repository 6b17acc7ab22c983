/*
 * Mock awaiting-clarification status whose duration is always null. Alongside its PaymentStatus,
 * it carries the canned clarification response body.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaitingClarification
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

class MockAwaitingClarificationStatus : MockBaseStatus(duration = null) {
    override val content: String = cardPaymentStatusAwaitingClarification
    override val paymentStatus: PaymentStatus = PaymentStatus.AWAITING_CLARIFICATION
}
