package com.yandex.xplat.common

/**
 * Unchecked, so callers need not declare it; cause may be null.
 */
open class YSError(message: String, cause: Throwable? = null): RuntimeException(message, cause)
