// Stand-in for AppMetrica's network client settings (its network module is not served): the limits and connection
// settings a call reads; a null setting keeps the connection's default.
package com.yandex.metrica.network

import javax.net.ssl.SSLSocketFactory

class NetworkClient(
    val maxResponseSize: Int,
    val connectTimeout: Int?,
    val readTimeout: Int?,
    val useCaches: Boolean?,
    val instanceFollowRedirects: Boolean?,
    val sslSocketFactory: SSLSocketFactory?,
)
