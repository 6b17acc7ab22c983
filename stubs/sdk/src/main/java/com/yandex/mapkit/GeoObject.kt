// Stand-in for MapKit's geo object (MapKit's native library is not served): the type the search bindings list.
package com.yandex.mapkit

/**
 * Empty here, while MapKit's GeoObject carries a name and geometry.
 */
class GeoObject
