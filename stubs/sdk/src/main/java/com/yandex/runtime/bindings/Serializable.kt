// Stand-in for MapKit's serializable value (MapKit's native library is not served): a value writes or reads its fields
// through an archive.
package com.yandex.runtime.bindings

interface Serializable {
    fun serialize(archive: Archive)
}
