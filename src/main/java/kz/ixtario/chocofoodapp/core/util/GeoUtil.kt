/*
 * Geographic helpers for map points. They compute a rhumb-line bearing between two points, a
 * great-circle distance by the haversine formula, and a list of points along a fixed azimuth at a
 * set spacing. getLocations uses getPathLength to decide how many points to take and
 * getDestinationLatLng to place each one. The caller supplies the azimuth, for example the value
 * from calculateBearing.
 */
package kz.ixtario.chocofoodapp.core.util

import com.yandex.mapkit.geometry.Point
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object GeoUtil {

    /**
     * Mean Earth radius in metres. getDestinationLatLng uses the same value written as 6371 km.
     */
    const val RADIUS_OF_EARTH: Double = 6371000.0

    fun calculateBearing(start: Point, end: Point): Double {
        val startLat = Math.toRadians(start.latitude)
        val startLon = Math.toRadians(start.longitude)
        val endLat = Math.toRadians(end.latitude)
        val endLon = Math.toRadians(end.longitude)

        var dLon = endLon - startLon
        // Rhumb line: difference of the Mercator-projected latitudes
        val dPhi = ln(tan(endLat / 2 + PI / 4) / tan(startLat / 2 + PI / 4))
        // Takes the shorter way across the antimeridian: a dLon of 350° becomes -10°.
        if (abs(dLon) > PI) {
            dLon = if (dLon > 0) -(2 * PI - dLon) else dLon + 2 * PI
        }

        val bearing = Math.toDegrees(atan2(dLon, dPhi))

        // atan2 gives -180..180 degrees; this maps it to 0..360 clockwise from north, so -90
        // becomes 270.
        return (bearing + 360) % 360
    }

    fun getLocations(interval: Int, azimuth: Double, start: Point, end: Point): List<Point> {
        // The distance is truncated to whole metres.
        val pathLength = getPathLength(start, end).toInt()
        // Integer division drops the remainder: 1050 m at 100 m places points up to 900 m, then
        // end, leaving a 150 m last gap. A path shorter than interval yields only start and end.
        // An interval of 0 throws ArithmeticException.
        val segments = pathLength / interval

        val points = mutableListOf<Point>()
        var distance = interval
        points.add(Point(start.latitude, start.longitude))

        var i = 1
        // Produces segments - 1 intermediate points, one every interval metres. For example,
        // 1000 m at 100 m gives 10 segments and nine middle points.
        while (i < segments) {
            // Each point is measured from start rather than from the previous point, so per-step
            // error does not add up.
            val nextPoint = getDestinationLatLng(start.latitude, start.longitude, azimuth, distance.toDouble())
            distance += interval
            points.add(nextPoint)
            i++
        }

        points.add(Point(end.latitude, end.longitude))

        return points
    }

    private fun getDestinationLatLng(lat: Double, lon: Double, bearing: Double, distance: Double): Point {
        val bearingRad = Math.toRadians(bearing)
        val latRad = Math.toRadians(lat)
        val lonRad = Math.toRadians(lon)

        // Great-circle destination formula; distance / 1000 / 6371 turns metres into an angular
        // distance in radians.
        val lat2 = Math.asin(
            sin(latRad) * cos(distance / 1000 / 6371) +
                    cos(latRad) * sin(distance / 1000 / 6371) * cos(bearingRad)
        )
        val lon2 = lonRad + Math.atan2(
            sin(bearingRad) * sin(distance / 1000 / 6371) * cos(latRad),
            cos(distance / 1000 / 6371) - sin(latRad) * sin(lat2)
        )

        return Point(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }

    private fun getPathLength(start: Point, end: Point): Double {
        val startLatRad = Math.toRadians(start.latitude)
        val endLatRad = Math.toRadians(end.latitude)
        val dLat = Math.toRadians(end.latitude - start.latitude)
        val dLon = Math.toRadians(end.longitude - start.longitude)

        // Haversine: a is the squared half-chord length and c is the central angle in radians.
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(startLatRad) * cos(endLatRad) * sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return RADIUS_OF_EARTH * c
    }
}
