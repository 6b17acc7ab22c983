/*
 * Keeps the unknown payment method code; ErrorCode maps this class to
 * PAYMENT_METHOD_NOT_AVAILABLE.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentMethodDoesNotExist(
    val code: String
) : Exception("Payment method $code does not exist")
