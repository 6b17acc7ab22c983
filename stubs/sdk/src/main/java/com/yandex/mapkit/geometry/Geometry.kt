// Stand-in for MapKit's geometry wrapper (the map SDK is not served): holds the one shape the app
// builds, a bounding box.
package com.yandex.mapkit.geometry

class Geometry private constructor(val boundingBox: BoundingBox?) {
    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox): Geometry = Geometry(boundingBox)
    }
}
