/*
 * Parses the profile reply: status and code come from BaseNetworkResponse.fromJSON, then the name,
 * uid and avatar URLs come from the data object. Only the avatar part is optional.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class UserProfileResponse(
        status: String,
        code: Int,
        val name: String,
        val uid: String,
        val hiDpiUrl: String?,
        val loDpiUrl: String?
) : BaseNetworkResponse(status, code) {

    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<UserProfileResponse> {
            return BaseNetworkResponse.fromJSON(json).flatMap { r ->
                decodeJSONItem(json) { decodedJson ->
                    val data = decodedJson.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    // name and uid are required strings. uid stays a string here, unlike the Int
                    // uid on UserCard.
                    val name = data.tryGetString("name")
                    val uid = data.tryGetString("uid")
                    // A missing avatar gives null, and so does each missing URL key, so either URL
                    // can be null even when the avatar object exists.
                    val avatar = data.get("avatar")?.castAsMapJSONItem().undefinedToNull()
                    val hiDpiUrl = avatar?.getString("hidpiUrl").undefinedToNull()
                    val loDpiUrl = avatar?.getString("lodpiUrl").undefinedToNull()
                    UserProfileResponse(
                            r.status,
                            r.code,
                            name,
                            uid,
                            hiDpiUrl,
                            loDpiUrl
                    )
                }
            }
        }
    }
}
