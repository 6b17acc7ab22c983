// Stand-in for MapKit's camera listener (the map SDK is not served): told of every camera change.
package com.yandex.mapkit.map

interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    )
}
