/*
 * Carries an error kind, trigger, optional numeric code and status, and a message as a throwable
 * YSError.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

/**
 * Error that can be converted to the public [ExternalError] model;
 * the trigger is not carried over by the conversion.
 */
open class ExternalConvertibleError constructor(
    val kind: ExternalErrorKind,
    val trigger: ExternalErrorTrigger,
    val code: Int?,
    val status: String?,
    message: String
): YSError(message) {

    /**
     * The message passed to ExternalError is the one given to the YSError constructor.
     */
    open fun convertToExternalError(): ExternalError {
        return ExternalError(
            this.kind,
            this.code,
            this.status,
            this.message
        )
    }
}
