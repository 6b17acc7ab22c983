/*
 * Wraps a lower-level failure, copying its message and keeping it as the cause; maps to
 * NETWORK_ERROR.
 */
package com.renbero.msdk.core.base.exceptions

internal class NetworkException(cause: Throwable) : Exception(cause.message, cause)
