// Stand-in for MapKit's offline cache region state (MapKit's native library is not served): the type a region binding returns.
package com.yandex.mapkit.offline_cache

/**
 * MapKit's RegionState lists the region states, but this stub has no constants.
 */
enum class RegionState
