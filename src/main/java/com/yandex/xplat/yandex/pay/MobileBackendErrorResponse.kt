/*
 * Decodes a mobile backend error body with required status, code and req_id fields and an optional
 * message; a missing or mistyped required field makes the whole result an error.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class MobileBackendErrorResponse(
    val status: String,
    val code: Int,
    val reqID: String,
    val message: String?
) {
    companion object {
        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<MobileBackendErrorResponse> {
            return item.decodeJSONItem {
                val dict = it.tryCastAsMapJSONItem()
                val status = dict.tryGetString("status")
                val code = dict.tryGetInt32("code")
                val reqID = dict.tryGetString("req_id")
                // message is read with getString rather than a try lookup, so it is the one field
                // allowed to be null.
                val message = dict.getString("message")
                MobileBackendErrorResponse(
                    status = status,
                    code = code,
                    reqID = reqID,
                    message = message
                )
            }
        }
    }
}
