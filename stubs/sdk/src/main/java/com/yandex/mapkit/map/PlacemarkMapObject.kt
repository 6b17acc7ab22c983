// Stand-in for MapKit's placemark (the map SDK is not served): a point on the map with a view as
// its icon, kept in memory; nothing is drawn.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider

class PlacemarkMapObject internal constructor(var geometry: Point) {
    var opacity: Float = 1f
    var view: ViewProvider? = null
        private set
    var iconStyle: IconStyle = IconStyle()
        private set

    @JvmOverloads
    fun setView(view: ViewProvider, style: IconStyle = IconStyle()) {
        this.view = view
        this.iconStyle = style
    }
}
