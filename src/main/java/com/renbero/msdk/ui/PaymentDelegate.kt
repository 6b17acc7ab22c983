/*
 * Implemented by PaymentActivity, which turns each call into a finishing result code and ignores
 * the payment argument.
 */
package com.renbero.msdk.ui

import com.renbero.msdk.core.domain.entities.payment.Payment

/**
 * Receives the end of a payment from the final screens.
 */
interface PaymentDelegate {
    fun onCompleteWithSuccess(payment: Payment)
    fun onCompleteWithDecline(payment: Payment)
}
