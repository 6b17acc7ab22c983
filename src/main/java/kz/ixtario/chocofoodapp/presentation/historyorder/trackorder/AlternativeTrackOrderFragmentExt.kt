package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import com.yandex.mapkit.geometry.Point

import kotlin.math.cos
import kotlin.math.sin

// Shifts the point south by a quarter of the given distance.
fun Point.moveToSouth(distance: Double) = Point(
    latitude + distance * cos(Math.PI) * 0.25,
    longitude + distance * 0.25 * sin(Math.PI)
)
