/*
 * Base of the mock statuses: a nullable duration, plus module-internal content and payment status
 * that each subclass fixes.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

abstract class MockBaseStatus(val duration: Duration?) {
    internal abstract val content: String?
    internal abstract val paymentStatus: PaymentStatus?
}
