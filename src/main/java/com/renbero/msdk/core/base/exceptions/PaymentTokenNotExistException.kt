/*
 * Fixed-message exception for a missing token; ErrorCode maps it to PAYMENT_TOKEN_NOT_EXIST.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentTokenNotExistException : Exception("Need specify token in PaymentInfo object")
