// Stand-in for AppMetrica's error body supplier (its network module is not served): the connection's error stream,
// null unless the server answered with an error status.
package com.yandex.metrica.network.impl

import java.io.InputStream
import java.net.HttpURLConnection

class ErrorStreamSupplier(private val connection: HttpURLConnection) : () -> InputStream? {
    override fun invoke(): InputStream? = connection.errorStream
}
