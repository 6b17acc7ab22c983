// Stand-in for AppMetrica's network response (its network module is not served): what a call got back, or the error
// that ended it.
package com.yandex.metrica.network

class Response(
    val success: Boolean = false,
    val responseCode: Int = 0,
    val responseBody: ByteArray? = ByteArray(0),
    val errorResponseBody: ByteArray? = ByteArray(0),
    val responseHeaders: Map<String, List<String>>? = null,
    val requestError: Throwable? = null,
)
