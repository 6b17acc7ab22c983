/*
 * Wraps a throwable as a network error; a null message falls back to toString().
 */
package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response

fun networkError(exception: Throwable) = Response.Error.Network(
    exception = exception,
    message = exception.message ?: exception.toString()
)
