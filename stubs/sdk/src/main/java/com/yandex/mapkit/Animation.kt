// Stand-in for MapKit's camera animation description (the map SDK is not served): the kind of
// animation and its duration in seconds.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
