/*
 * An OkHttp interceptor with two rewrite helpers. intercept swaps in the rewritten URL, lets the
 * chain run the request and puts the caller's request back on the response. The String form sends
 * websocket URLs through the same HttpUrl rewrite.
 */
package kz.ixtario.chocofoodapp.core.network

import kz.ixtario.chocofoodapp.BuildConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the one server BuildConfig.API_SERVER names (scheme, host and port),
 * keeping path and query, so no run calls the hosts written in the code. The response carries the
 * request as the caller built it, so code reading response.request still sees the named URL.
 */
class ApiServerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original.newBuilder().url(rewrite(original.url)).build())
        return response.newBuilder().request(original).build()
    }

    companion object {
        /**
         * Parsed on first use, so a malformed API_SERVER fails there with toHttpUrl's
         * IllegalArgumentException.
         */
        private val server: HttpUrl by lazy { BuildConfig.API_SERVER.toHttpUrl() }

        fun rewrite(url: HttpUrl): HttpUrl =
            url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()

        /**
         * The same rewrite for a URL given as text, with ws/wss kept as the websocket form of
         * the server's scheme.
         */
        fun rewrite(url: String): String {
            val web = url.replaceFirst(Regex("^ws"), "http")
            val rewritten = rewrite(web.toHttpUrl()).toString()
            return if (url.startsWith("ws")) rewritten.replaceFirst("http", "ws") else rewritten
        }
    }
}
