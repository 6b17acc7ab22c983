// Stand-in for AppMetrica's response body supplier (its network module is not served): the connection's body stream.
package com.yandex.metrica.network.impl

import java.io.InputStream
import java.net.HttpURLConnection

class InputStreamSupplier(private val connection: HttpURLConnection) : () -> InputStream? {
    // The connection throws for an error status, whose body is on the error stream: there is no body here then.
    override fun invoke(): InputStream? = runCatching { connection.inputStream }.getOrNull()
}
