// Stand-in for AppMetrica's stream reader (its network module is not served): reads a supplied stream, at most
// maxBodySize bytes of it, and closes it.
package com.yandex.metrica.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream

object StreamReader {
    fun read(maxBodySize: Int, streamSupplier: () -> InputStream?): ByteArray {
        val stream = streamSupplier() ?: return ByteArray(0)
        val out = ByteArrayOutputStream()
        stream.use {
            val buffer = ByteArray(8192)
            while (out.size() < maxBodySize) {
                val count = it.read(buffer, 0, minOf(buffer.size, maxBodySize - out.size()))
                if (count < 0) break
                out.write(buffer, 0, count)
            }
        }
        return out.toByteArray()
    }
}
