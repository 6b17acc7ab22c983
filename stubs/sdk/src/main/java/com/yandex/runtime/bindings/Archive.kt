// Stand-in for MapKit's archive (MapKit's native library is not served): the field-by-field reader or writer that a
// Serializable is handed; each add returns the value read (or the value given, when writing).
package com.yandex.runtime.bindings

import java.nio.ByteBuffer

interface Archive {
    val isReader: Boolean

    fun add(value: Int): Int

    fun add(value: Float?, optional: Boolean): Float?

    fun add(value: String?, optional: Boolean): String?

    fun add(value: ByteBuffer?): ByteBuffer?

    fun <T> add(value: T?, optional: Boolean, cls: Class<T>): T?
}
