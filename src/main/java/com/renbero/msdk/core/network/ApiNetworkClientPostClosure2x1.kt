package com.renbero.msdk.core.network

import io.ktor.http.HeadersBuilder

// Appends every given header to the request headers.
class ApiNetworkClientPostClosure2x1(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // append keeps any existing values under the same name instead of replacing them.
        headers.forEach {
            builder.append(it.key, it.value)
        }
    }
}
