// Stand-in for MapKit's collection of map objects (the map SDK is not served): the placemarks
// added to a map, kept in memory.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider

class MapObjectCollection internal constructor() {
    private val placemarks = mutableListOf<PlacemarkMapObject>()

    val placemarkList: List<PlacemarkMapObject> get() = placemarks

    @JvmOverloads
    fun addPlacemark(point: Point = Point()): PlacemarkMapObject =
        PlacemarkMapObject(point).also { placemarks.add(it) }

    fun addPlacemark(point: Point, view: ViewProvider): PlacemarkMapObject =
        addPlacemark(point).also { it.setView(view) }

    fun remove(placemark: PlacemarkMapObject) {
        placemarks.remove(placemark)
    }

    fun clear() = placemarks.clear()
}
