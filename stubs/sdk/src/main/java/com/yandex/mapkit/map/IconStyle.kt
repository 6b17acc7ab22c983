// Stand-in for MapKit's placemark icon style (the map SDK is not served): where the icon is
// anchored on its point, as fractions of the icon's width and height.
package com.yandex.mapkit.map

import android.graphics.PointF

class IconStyle {
    var anchor: PointF? = null
}
