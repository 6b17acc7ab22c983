package com.renbero.msdk.core.network

import io.ktor.http.URLBuilder
import kz.ixtario.chocofoodapp.BuildConfig
import io.ktor.http.Url
import io.ktor.http.encodedPath

// Points the request URL at the API host at the configured server with the given path.
internal class ApiNetworkClientPostClosure2x2(
    private val client: ApiNetworkClient,
    private val path: String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The second builder argument is ignored; only the receiver URL is changed.
     */
    override fun invoke(url: URLBuilder, other: URLBuilder) {
        // The host and scheme come from the app's one server setting, which points all hosts at
        // the same place; client.apiHost is not used for the address.
        val server = Url(BuildConfig.API_SERVER)
        url.protocol = server.protocol
        url.host = server.host
        url.port = server.port
        // The path is set as already encoded, so it must be percent-encoded by the caller.
        url.encodedPath = path
    }
}
