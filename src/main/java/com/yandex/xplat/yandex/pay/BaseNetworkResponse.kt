/*
 * Parses the shared status and code envelope of a JSON response into a Result. A non-success
 * response becomes an APIError whose desc is mapped from data.message. A RuntimeException while
 * reading fields becomes a JSON deserialization error, and subclasses run fromJSON before reading
 * their own data.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue

open class BaseNetworkResponse(val status: String, val code: Int) {
    companion object {
        @JvmStatic
        fun fromJSON(json: JSONItem): Result<BaseNetworkResponse> {
            try {
                val map = json.tryCastAsMapJSONItem()
                val status = map.tryGetString("status")
                val code = map.tryGetInt32("code")
                // For example, status "success" with code 404, or status "error" with code 200,
                // takes this branch.
                if (APIError.isError(status, code)) {
                    val data = map.tryGet("data").tryCastAsMapJSONItem()
                    val errorMessage = data.getString("message")
                    val error = APIError(status, code, if (errorMessage != null) errorCodeFromString(errorMessage) else null)
                    return resultError(error)
                }
                return resultValue(BaseNetworkResponse(status, code))
            } catch (e: RuntimeException) {
                return resultError(JSONParsingError.deserializationFailed(json, e as YSError))
            }
        }
    }
}
