/*
 * Decodes a card-sync response. The shared status and code are read first by
 * BaseNetworkResponse.fromJSON, and only if that succeeds is the card decoded from the map under
 * "data".
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class SyncUserCardResponse(
        status: String,
        code: Int,
        val card: UserCard
) : BaseNetworkResponse(status, code) {

    companion object {

        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<SyncUserCardResponse> {
            // flatMap stops here if the envelope fails, so the card is decoded only for a valid
            // status and code.
            return BaseNetworkResponse.fromJSON(json).flatMap { response ->
                json.decodeJSONItem { data ->
                    val info = data.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    val card = UserCard.fromJSONItem(info).tryGetValue()
                    // Status and code come from the envelope decode, not from "data".
                    SyncUserCardResponse(
                            response.status,
                            response.code,
                            card
                    )
                }
            }
        }
    }
}
