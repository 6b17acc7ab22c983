/*
 * Mock status reporting SUCCESS whose content is the cardPaymentStatusSuccess response; unlike the
 * refund and reversal statuses, it always passes a null duration.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusSuccess
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

internal class MockSuccessStatus : MockBaseStatus(
    duration = null
) {
    override val paymentStatus = PaymentStatus.SUCCESS
    override val content: String = cardPaymentStatusSuccess
}
