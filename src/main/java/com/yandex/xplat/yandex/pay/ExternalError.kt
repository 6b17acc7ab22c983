/*
 * Holds the error fields exposed externally: kind, optional code and status, and message.
 */
package com.yandex.xplat.yandex.pay

open class ExternalError constructor(
    val kind: ExternalErrorKind,
    val code: Int?,
    val status: String?,
    val message: String
)
