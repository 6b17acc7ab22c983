/*
 * Keeps the raw content string as both a field and the message, along with the underlying cause;
 * maps to SERVER_API_ERROR.
 */
package com.renbero.msdk.core.base.exceptions

internal class ServerApiException(val content: String, cause: Throwable) : Exception(content, cause)
