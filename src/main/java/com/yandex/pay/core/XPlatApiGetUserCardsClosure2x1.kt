/*
 * Holds an error and a card list callback; invoking it converts the error with toXPlatApiException
 * and reports it as a failure.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.utils.toXPlatApiException
import com.yandex.xplat.common.YSError

internal class XPlatApiGetUserCardsClosure2x1(
    private val completion: (Result<List<UserCard>>) -> Unit,
    private val error: YSError,
) : () -> Unit {

    override fun invoke() {
        completion(Result.failure(error.toXPlatApiException()))
    }
}
