// Stand-in for AppMetrica's network request (its network module is not served): what a call sends.
package com.yandex.metrica.network

class Request(
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: ByteArray,
)
