/*
 * Runs a YPayRequest and reports its outcome through callbacks instead of a return value.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.network.requests.YPayRequest

internal interface Network {

    fun executeRequest(
        request: YPayRequest,
        onSuccess: (NetworkResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    )
}
