// Stand-in for MapKit's localized value (MapKit's native library is not served): the type the search and offline-cache bindings return.
package com.yandex.mapkit

/**
 * Empty here, while MapKit's LocalizedValue holds a value and its text.
 */
class LocalizedValue
