/*
 * Decodes the common status fields of a JSON response into DiehardResponse, returning a Result
 * rather than throwing.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class DiehardResponse constructor(val status: String, val statusCode: String?, val statusDescription: String?) {
    companion object {
        @JvmStatic
        fun baseFromJsonItem(item: JSONItem): Result<DiehardResponse> {
            return decodeJSONItem(item) { json ->
                val mapItem = json.tryCastAsMapJSONItem()

                // "status" is read with tryGetString and so must be present for decoding to
                // succeed, while the nullable code and description come from getString.
                DiehardResponse(
                    mapItem.tryGetString("status"),
                    mapItem.getString("status_code"),
                    mapItem.getString("status_desc")
                )
            }
        }
    }
}
