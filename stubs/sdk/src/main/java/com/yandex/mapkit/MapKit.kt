// Stand-in for the MapKit instance (the map SDK is not served and needs a native library): it only
// counts the onStart/onStop calls of the screens that show a map.
package com.yandex.mapkit

class MapKit internal constructor() {
    var startedCount = 0
        private set

    fun onStart() {
        startedCount++
    }

    fun onStop() {
        if (startedCount > 0) startedCount--
    }
}
