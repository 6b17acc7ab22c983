/*
 * Adds an OAuth authorization header to each outgoing OkHttp request. The token is read from
 * storage on every call, so the header carries the token stored at that moment.
 */
package com.yandex.pay.core.network.interceptors

import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.storage.Storage
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val authTokenStorage: Storage<OAuthToken>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws IllegalStateException before proceeding when storage holds no token or a null
        // value, so no request goes out unauthenticated.
        val token = checkNotNull(authTokenStorage.load()?.value) { "empty oauth token" }

        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .run { addHeader(AUTHORIZATION_HEADER, "$AUTHORIZATION_HEADER_PREFIX $token") }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val AUTHORIZATION_HEADER_PREFIX = "OAuth"
    }
}
