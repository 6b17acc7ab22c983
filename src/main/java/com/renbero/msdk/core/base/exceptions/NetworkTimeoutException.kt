/*
 * Records the method that timed out and reuses the cause's message; maps to NETWORK_TIMEOUT.
 */
package com.renbero.msdk.core.base.exceptions

internal class NetworkTimeoutException(
    val method: String,
    cause: Throwable
) : Exception(cause.message, cause)
