// Stand-in for MapKit's camera update reason (the map SDK is not served): a user gesture or a move
// made by the application.
package com.yandex.mapkit.map

enum class CameraUpdateReason { GESTURES, APPLICATION }
