// Stand-in for AppMetrica's network call (its network module is not served): one request, run to a response.
package com.yandex.metrica.network

interface Call {
    fun execute(): Response
}
