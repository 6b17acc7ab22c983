/*
 * The message combines the method name with the cause's message, and the cause is kept for
 * chaining; maps to SERVER_CONTENT_PARSING_ERROR.
 */
package com.renbero.msdk.core.base.exceptions

internal class ServerContentParsingException(
    val method: String,
    cause: Throwable
) : Exception("Not possible to parse content from method: $method - ${cause.message}}", cause)
