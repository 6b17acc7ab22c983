// Stand-in for MapKit's "region outdated" error (MapKit's native library is not served): the type its binding implements.
package com.yandex.mapkit.offline_cache

import com.yandex.runtime.Error

interface RegionOutdatedError : Error
