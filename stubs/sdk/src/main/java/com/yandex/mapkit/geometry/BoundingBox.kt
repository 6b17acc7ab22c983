// Stand-in for MapKit's bounding box (the map SDK is not served): the rectangle spanned by two corner points.
package com.yandex.mapkit.geometry

class BoundingBox(val southWest: Point, val northEast: Point)
