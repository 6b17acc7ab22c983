/*
 * Wraps an OAuth token string, taken from a YandexAuthToken or created empty.
 */
package com.yandex.pay.core.data

import com.yandex.authsdk.YandexAuthToken

@JvmInline
value class OAuthToken(val value: String) {

    /**
     * Compares against the value empty() builds.
     */
    fun isEmpty(): Boolean = this.value == OAuthToken.empty().value

    companion object {
        fun empty() = OAuthToken("")

        fun from(authToken: YandexAuthToken): OAuthToken {
            return OAuthToken(authToken.value)
        }
    }
}
