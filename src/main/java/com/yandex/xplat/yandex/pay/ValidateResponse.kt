/*
 * Parses the validate reply, which carries nothing beyond the shared status and code. map rebuilds
 * it as a ValidateResponse and passes any failure from BaseNetworkResponse.fromJSON through
 * unchanged.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result

open class ValidateResponse(
    status: String,
    code: Int
) : BaseNetworkResponse(status, code) {

    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<ValidateResponse> {
            return BaseNetworkResponse.fromJSON(json).map {
                ValidateResponse(it.status, it.code)
            }
        }
    }
}
