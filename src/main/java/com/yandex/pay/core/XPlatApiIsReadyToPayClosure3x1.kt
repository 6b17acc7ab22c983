/*
 * Holds an error and a Boolean callback; invoking it converts the error with toXPlatApiException
 * and reports it as a failure.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.utils.toXPlatApiException
import com.yandex.xplat.common.YSError

internal class XPlatApiIsReadyToPayClosure3x1(
    private val completion: (Result<Boolean>) -> Unit,
    private val error: YSError,
) : () -> Unit {

    override fun invoke() {
        completion(Result.failure(error.toXPlatApiException()))
    }
}
