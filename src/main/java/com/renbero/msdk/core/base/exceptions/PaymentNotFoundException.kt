/*
 * The message is supplied by the thrower; ErrorCode maps it to PAYMENT_NOT_FOUND.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentNotFoundException(message: String) : Exception(message)
