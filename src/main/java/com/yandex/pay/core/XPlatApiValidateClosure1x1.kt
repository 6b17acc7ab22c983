/*
 * Carries only a callback; invoking it reports ValidationResult.OK as success without looking at
 * any response data.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.ValidationResult

internal class XPlatApiValidateClosure1x1(private val completion: (Result<ValidationResult>) -> Unit) : () -> Unit {

    override fun invoke() {
        completion(Result.success(ValidationResult.OK))
    }
}
