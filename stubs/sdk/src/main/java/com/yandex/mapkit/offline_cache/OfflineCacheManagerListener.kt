// Stand-in for MapKit's offline cache manager listener (MapKit's native library is not served): the callbacks the native test harness implements.
package com.yandex.mapkit.offline_cache

interface OfflineCacheManagerListener {
    fun onListUpdated()

    fun onRegionStateUpdated(region: Region)
}
