/*
 * Extends the base response with a 3-D Secure status, decoding the shared fields through
 * DiehardResponse.baseFromJsonItem and then reading "status_3ds" from the same map.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class DiehardStatus3dsResponse constructor(
    status: String,
    statusCode: String?,
    statusDescription: String?,
    val status3ds: String?
): DiehardResponse(status, statusCode, statusDescription) {
    companion object {
        @JvmStatic
        fun status3dsFromJsonItem(item: JSONItem): Result<DiehardStatus3dsResponse> {
            return decodeJSONItem(item) { json ->
                val base = DiehardResponse.baseFromJsonItem(json).tryGetValue()
                val mapItem = json.tryCastAsMapJSONItem()

                DiehardStatus3dsResponse(
                    base.status,
                    base.statusCode,
                    base.statusDescription,
                    mapItem.getString("status_3ds")
                )
            }
        }
    }
}
