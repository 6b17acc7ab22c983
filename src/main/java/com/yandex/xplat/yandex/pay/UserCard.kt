/*
 * Builds a UserCard from one card object in a JSON reply. Each field is read by its JSON key
 * inside decodeJSONItem, so the outcome comes back as a Result. Private helpers parse the card
 * network and the card art. The allowed auth methods are mapped from an array of strings.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class UserCard(
    val id: String,
    val allowedAuthMethods: List<AuthMethods>,
    val issuerBank: String,
    val uid: Int,
    val cardNetwork: CardNetworks,
    val last4Digits: String,
    val cardArt: CardArt,
    val bin: String
) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<UserCard> {
            return decodeJSONItem(json) { resultJsonItem ->
                val mapItem = resultJsonItem.tryCastAsMapJSONItem()
                UserCard(
                    id = mapItem.tryGetString("id"),
                    uid = mapItem.tryGetInt32("uid"),
                    last4Digits = mapItem.tryGetString("last4"),
                    cardNetwork = parseCardNetwork(mapItem),
                    cardArt = parseCardArt(mapItem),
                    issuerBank = mapItem.tryGetString("issuer_bank"),
                    allowedAuthMethods = Collections.mapNotNull(mapItem.tryGet("allowed_auth_methods").tryCastAsArrayJSONItem().asArray()) { item ->
                        authMethodFromString(item.castAsStringJSONItem()!!.value)
                    },
                    bin = mapItem.tryGetString("bin")
                )
            }
        }

        @JvmStatic
        private fun parseCardNetwork(mapItem: MapJSONItem): CardNetworks {
            // An unrecognized card_network string makes cardNetworkFromString return null and the
            // !! throw, so this field must be present and known.
            return cardNetworkFromString(mapItem.tryGetString("card_network"))!!
        }

        @JvmStatic
        private fun parseCardArt(mapItem: MapJSONItem): CardArt {
            // card_art itself is required, but its pictures key may be absent, because
            // undefinedToNull turns it into null.
            val cardArtPictures = mapItem.tryGet("card_art").tryCastAsMapJSONItem().get("pictures").undefinedToNull()
            val pictures = cardArtPictures?.tryCastAsMapJSONItem()
            // Missing or unparsable pictures fall back to an empty card art
            return pictures?.let { CardArt.fromJSONItem(it) } ?: CardArt(mutableMapOf())
        }
    }
}
