// Stand-in for MapKit's offline cache manager (MapKit's native library is not served): the members the native test harness calls.
package com.yandex.mapkit.offline_cache

interface OfflineCacheManager {
    fun addListener(listener: OfflineCacheManagerListener)

    val regions: List<Region>
}
