/*
 * Status may be null, in which case the message ends with the text null.
 */
package com.renbero.msdk.core.base.exceptions

internal class PaymentHasFinalStatusException(
    val status: String?
) : Exception("Payment is already has final status $status")
