/*
 * Parses the reply to an is-ready-to-pay check. BaseNetworkResponse.fromJSON reads the shared
 * status and code first, then a boolean is read from a nested data object, as in {"data":
 * {"is_ready_to_pay": true}}.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class IsReadyToPayResponse(
    status: String,
    code: Int,
    val isReadyToPay: Boolean
) : BaseNetworkResponse(status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<IsReadyToPayResponse> =
            BaseNetworkResponse.fromJSON(json).flatMap { baseResponse ->
                json.decodeJSONItem {
                    val dataDict = it.tryCastAsMapJSONItem()
                        .tryGet("data")
                        .tryCastAsMapJSONItem()
                    val isReadyToPay = dataDict.tryGetBoolean("is_ready_to_pay")
                    IsReadyToPayResponse(
                        status = baseResponse.status,
                        code = baseResponse.code,
                        isReadyToPay = isReadyToPay
                    )
                }
            }
    }
}
