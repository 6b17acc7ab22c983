// Stand-in for MapKit's polyline (MapKit's native library is not served): the route type the search bindings take.
package com.yandex.mapkit.geometry

/**
 * Empty here, while MapKit's Polyline holds its points.
 */
class Polyline
