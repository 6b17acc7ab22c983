/*
 * Fixed-message exception that ErrorCode maps to NETWORK_IS_NOT_AVAILABLE and
 * isNetworkUnavailableException recognises.
 */
package com.renbero.msdk.core.base.exceptions

internal class NetworkIsNotAvailableException : Exception("Network is not available for http request")
