/*
 * Holds a parcelable latitude and longitude pair; toCoordinates copies both from a MapKit Point.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.yandex.mapkit.geometry.Point
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable

fun Point.toCoordinates(): Coordinates = Coordinates(latitude, longitude)
