/*
 * Error type for these helpers: a runtime exception with a required message and an optional cause.
 */
package com.yandex.xplat.common

open class YSError(override val message: String, cause: Throwable? = null): RuntimeException(message, cause)
