package com.yandex.pay.core.network.requests

import okhttp3.RequestBody

/**
 * Request parameters and body.
 *
 * This structure holds the request parameters and body and serves as a unified abstraction for various variants of
 * passing request parameters, be it a body or query parameters.
 *
 * @property parameters request parameters
 * @property body request body
 */
internal class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null,
)
