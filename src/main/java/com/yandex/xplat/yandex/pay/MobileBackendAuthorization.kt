/*
 * Turns an optional OAuth token and uid into a result. Both present gives an authorization, and
 * both absent gives a null value, meaning no authorization. Exactly one present is a logged error
 * naming the missing part.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.isStringNullOrEmpty
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue

class MobileBackendAuthorization(
    val oauthToken: String,
    val uid: String
) {
    companion object {
        @JvmStatic
        fun fromAuthorizationPair(
            oauthToken: String?,
            uid: String?
        ): Result<MobileBackendAuthorization?> {
            val isOauthTokenBlank = isStringNullOrEmpty(oauthToken)
            val isUidBlank = isStringNullOrEmpty(uid)
            return when {
                // The !! assertions rely on isStringNullOrEmpty treating null as blank, so this
                // branch only sees non-null strings.
                !isOauthTokenBlank && !isUidBlank -> resultValue(MobileBackendAuthorization(
                    oauthToken = oauthToken!!,
                    uid = uid!!
                ))

                isOauthTokenBlank && isUidBlank -> resultValue(null)

                !isOauthTokenBlank && isUidBlank -> {
                    val error = MobileBackendInvalidAuthorizationError.missingUidError()
                    Log.error(error.message)
                    resultError(error)
                }

                else -> {
                    val error = MobileBackendInvalidAuthorizationError.missingOauthError()
                    Log.error(error.message)
                    resultError(error)
                }
            }
        }
    }
}
