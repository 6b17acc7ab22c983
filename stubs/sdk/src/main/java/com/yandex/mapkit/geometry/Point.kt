// Stand-in for MapKit's geographic point (the map SDK is not served and needs a native library):
// a latitude/longitude pair in degrees.
package com.yandex.mapkit.geometry

class Point @JvmOverloads constructor(val latitude: Double = 0.0, val longitude: Double = 0.0)
