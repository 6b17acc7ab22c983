/*
 * Decodes the button-cashback reply. The shared envelope check runs first, and only when it
 * succeeds is the string at data.category stored as cashback.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class ButtonCashbackResponse(status: String, code: Int, val cashback: String) : BaseNetworkResponse(status, code) {
    companion object {
        /**
         * flatMap skips decoding when the envelope yields an error. A missing or non-string
         * category is left for decodeJSONItem to report.
         */
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<ButtonCashbackResponse> =
            BaseNetworkResponse.fromJSON(json).flatMap { baseResponse ->
                decodeJSONItem(json) { item ->
                    ButtonCashbackResponse(
                        status = baseResponse.status,
                        code = baseResponse.code,
                        cashback = item.tryCastAsMapJSONItem().tryGet("data")
                            .tryCastAsMapJSONItem().tryGet("category").tryCastAsStringJSONItem().value
                    )
                }
            }
    }
}
