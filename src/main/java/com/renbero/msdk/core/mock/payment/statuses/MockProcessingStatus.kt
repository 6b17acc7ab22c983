/*
 * Mock processing status carrying the canned processing response body. Its duration defaults to
 * null, and the MockPaymentStatusesConfig presets pass their duration here for each of their
 * processing steps.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusProcessing
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

class MockProcessingStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val content: String = cardPaymentStatusProcessing
    override val paymentStatus: PaymentStatus = PaymentStatus.PROCESSING
}
