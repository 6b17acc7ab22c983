package com.renbero.msdk.core.network

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

// Points the request URL at the API host over HTTPS with the given path.
internal class ApiNetworkClientPostClosure2x2(
    private val client: ApiNetworkClient,
    private val path: String,
) : URLBuilder.(URLBuilder) -> Unit {
    /**
     * The second builder argument is ignored; only the receiver URL is changed.
     */
    override fun invoke(url: URLBuilder, other: URLBuilder) {
        url.host = client.apiHost
        url.protocol = URLProtocol.HTTPS
        // The path is set as already encoded, so it must be percent-encoded by the caller.
        url.encodedPath = path
    }
}
