/*
 * Turns a card-binding reply into a NewCardBindingResponse that holds only the id found in the
 * reply's nested "binding" map. fromJsonItem does the parsing inside decodeJSONItem and reads the
 * id through the private helper.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class NewCardBindingResponse(
    val bindingId: String
) {
    companion object {
        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<NewCardBindingResponse> = decodeJSONItem(item) { json ->
            val jsonMap = json.tryCastAsMapJSONItem()
            val bindingInfo = jsonMap.tryGetMap("binding")
            NewCardBindingResponse(tryGetString(jsonMap, bindingInfo, "id"))
        }

        @JvmStatic
        private fun tryGetString(jsonMap: JSONItem, map: Map<String, JSONItem>, key: String): String {
            // If "id" is absent, undefined or not a string, the error is raised against the
            // top-level map, not the nested binding map.
            return undefinedToNull(map[key])?.tryCastAsStringJSONItem()?.value ?:
                throw JSONParsingError.mapTryGetFailed(jsonMap, key, JSONItemKind.STRING)
        }
    }
}
