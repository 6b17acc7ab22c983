// Stand-in for MapKit's offline cache region listener (MapKit's native library is not served): the callbacks the native test harness implements.
package com.yandex.mapkit.offline_cache

import com.yandex.runtime.Error

interface RegionListener {
    fun onRegionStateChanged(region: Region)

    fun onRegionProgress(region: Region)

    fun onRegionError(region: Region, error: Error)
}
