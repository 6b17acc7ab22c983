// Stand-in for MapKit's position on a polyline (MapKit's native library is not served): the type the search bindings take.
package com.yandex.mapkit.geometry

class PolylinePosition
