package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.RestMethod

internal interface YPayRequest {

    /**
     * Unique identifier of this request. Will be tracked and used for analytics.
     */
    val requestId: String

    /**
     * Which HTTP method will this request use.
     */
    val method: RestMethod

    /**
     * Path to API endpoint, will be appended to base URL.
     */
    val requestPath: String

    /**
     * Extra headers for this request only; empty unless an implementation overrides it.
     */
    fun additionalHeaders(): Map<String, String> = emptyMap()

    /**
     * List of arguments that will be put into URL or POST body, depending on the [requestEncoding]
     */
    fun params(): Map<String, Any> = emptyMap()

    /**
     * How parameters from [params] will be encoded.
     */
    val requestEncoding: RequestEncoding
}
