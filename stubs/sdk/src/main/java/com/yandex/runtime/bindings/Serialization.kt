// Stand-in for MapKit's serialization entry point (MapKit's native library is not served): its archive format lives in
// that library, so values can't be turned into bytes or back here.
package com.yandex.runtime.bindings

object Serialization {
    /**
     * Both calls always throw, where MapKit writes and reads its binary form.
     */
    @JvmStatic
    fun serializeToBytes(value: Serializable): ByteArray =
        throw UnsupportedOperationException("MapKit's native serialization is not available")

    @JvmStatic
    fun <T : Serializable> deserializeFromBytes(bytes: ByteArray, cls: Class<T>): T =
        throw UnsupportedOperationException("MapKit's native serialization is not available")
}
