// Stand-in for MapKit's parked-car state type (MapKit's native library is not served): the type a MyCarState holds.
package com.yandex.mapkit.carparks_detector

enum class MyCarStateType
