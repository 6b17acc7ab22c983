/*
 * Signals a missing customer id with a fixed message; ErrorCode maps it to CUSTOMER_ID_NOT_EXIST.
 */
package com.renbero.msdk.core.base.exceptions

internal class CustomerIdNotExistException : Exception("Need specify customer id in PaymentInfo object")
