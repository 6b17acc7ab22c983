/*
 * Parses the reply to the user cards call. The shared status and code are read first through
 * BaseNetworkResponse.fromJSON, then each entry of the cards array under data is decoded by
 * UserCard.fromJSONItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class UserCardsResponse(
        status: String,
        code: Int,
        val cards: List<UserCard>
) : BaseNetworkResponse(status, code) {

    companion object {

        @JvmStatic
        private fun parseCards(items: List<JSONItem>): List<UserCard> {
            // Entries for which UserCard.fromJSONItem gives no value through asNullable are
            // dropped, so one bad card leaves the rest of the list intact.
            return Collections.mapNotNull(items) { item ->
                val result = UserCard.fromJSONItem(item)
                result.asNullable()
            }
        }

        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<UserCardsResponse> {
            // flatMap runs the data decoding only once the base status parse has produced a value.
            // data must be an object holding a cards array.
            return BaseNetworkResponse.fromJSON(json).flatMap { r ->
                decodeJSONItem(json) { decodedJson ->
                    val data = decodedJson.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    UserCardsResponse(
                            r.status, r.code,
                            parseCards(data.tryGetArray("cards"))
                    )
                }
            }
        }
    }
}
