// Stand-in for MapKit's map window (the map SDK is not served): the map and the size of the view
// that shows it.
package com.yandex.mapkit.map

import android.view.View

class MapWindow internal constructor(private val view: View) {
    val map = Map(this)

    /** In pixels; a view not yet laid out counts as one tile. */
    val width: Int get() = view.width.takeIf { it > 0 } ?: 256
    val height: Int get() = view.height.takeIf { it > 0 } ?: 256
}
