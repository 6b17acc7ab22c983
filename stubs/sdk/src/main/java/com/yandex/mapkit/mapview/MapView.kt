// Stand-in for MapKit's MapView (the map SDK is not served and renders natively with OpenGL): a
// plain view that draws a flat background; its map keeps the camera and placemarks in memory.
package com.yandex.mapkit.mapview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val mapWindow = MapWindow(this)

    val map: Map get() = mapWindow.map

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xE1))
    }

    /**
     * Empty here, while MapKit's MapView starts and stops its rendering in these.
     */
    fun onStart() = Unit

    fun onStop() = Unit
}
