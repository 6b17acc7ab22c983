/*
 * Turns a validation error into a callback result: authorization errors become a failure, and
 * every other error becomes a successful ValidationResult.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.utils.isAuthorizationError
import com.yandex.pay.core.utils.toXPlatApiException
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.APIError

internal class XPlatApiValidateClosure2x1(
    private val error: YSError,
    private val completion: (Result<ValidationResult>) -> Unit,
) : () -> Unit {

    /**
     * An APIError with a non-null desc is mapped through ValidationResult.fromErrorCode. Any other
     * error type, or an APIError whose desc is null, falls back to UnknownValidationProblem.
     */
    override fun invoke() {
        if (error.isAuthorizationError) {
            completion(Result.failure(error.toXPlatApiException()))
        } else {
            // Non-authorization errors are reported as a validation result, not as a failure
            completion(
                Result.success(
                    (error as? APIError)
                        ?.desc
                        ?.let { ValidationResult.fromErrorCode(it) }
                        ?: ValidationResult.UnknownValidationProblem
                )
            )
        }
    }
}
