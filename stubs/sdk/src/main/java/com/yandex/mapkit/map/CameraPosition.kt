// Stand-in for MapKit's camera position (the map SDK is not served): target point, zoom level,
// azimuth and tilt in degrees.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class CameraPosition @JvmOverloads constructor(
    val target: Point = Point(),
    val zoom: Float = 0f,
    val azimuth: Float = 0f,
    val tilt: Float = 0f,
)
