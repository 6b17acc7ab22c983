/*
 * Fixed-message exception that ErrorCode maps to PAYMENT_REQUEST_TYPE_NOT_EXIST.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentRequestTypeNotExistException : Exception("Need specify concrete request type")
