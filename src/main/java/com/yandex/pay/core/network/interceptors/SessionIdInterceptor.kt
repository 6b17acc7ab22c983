/*
 * Tags each outgoing OkHttp request with the session id that the SessionHolder holds when the
 * request passes through.
 */
package com.yandex.pay.core.network.interceptors

import com.yandex.pay.core.events.SessionHolder
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionIdInterceptor(
    private val sessionHolder: SessionHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .run { this.addHeader(HEADER_SESSION_ID, sessionHolder.sessionId) }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }

    private companion object {
        const val HEADER_SESSION_ID = "x-pay-session-id"
    }
}
