// Stand-in for MapKit's offline cache region (MapKit's native library is not served): the members its callers read.
package com.yandex.mapkit.offline_cache

interface Region {
    val name: String

    val progress: Float
}
