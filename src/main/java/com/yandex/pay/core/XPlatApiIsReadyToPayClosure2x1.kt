/*
 * Holds a readiness response and a Boolean callback; invoking it passes the response's
 * isReadyToPay flag on as a successful result.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.xplat.yandex.pay.IsReadyToPayResponse

internal class XPlatApiIsReadyToPayClosure2x1(
    private val completion: (Result<Boolean>) -> Unit,
    private val response: IsReadyToPayResponse,
) : () -> Unit {

    override fun invoke() {
        completion(Result.success(response.isReadyToPay))
    }
}
