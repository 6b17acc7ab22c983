/*
 * Carries the conflicting payment id, which also appears in the message; maps to
 * PAYMENT_ALREADY_EXIST.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentAlreadyExistException(
    val id: String
) : Exception("Payment with $id already exist")
