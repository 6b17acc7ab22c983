/*
 * Builds CardArt from a JSON object whose entries each hold a "uri", so {"small": {"uri": "u"}}
 * yields the map small → u.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.set

open class CardArt(
        val pictures: Map<String, String>
) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: MapJSONItem): CardArt {
            val resultMap: MutableMap<String, String> = mutableMapOf()
            // The callback receives the value first, then the key.
            json.asMap().__forEach { value, key ->
                resultMap.set(key, value.castAsMapJSONItem()!!.getString("uri")!!)
            }

            return CardArt(resultMap)
        }
    }
}
