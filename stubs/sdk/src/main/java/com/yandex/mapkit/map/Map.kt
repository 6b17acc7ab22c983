// Stand-in for MapKit's map (the map SDK is not served and renders natively): keeps the camera,
// the placemarks, the gesture and night-mode flags in memory and tells camera listeners of moves.
// cameraPosition(Geometry) fits a bounding box into the window in Web Mercator (256 px tiles).
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

class Map internal constructor(private val window: MapWindow) {

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var cameraPosition: CameraPosition = CameraPosition()
        private set

    val mapObjects = MapObjectCollection()

    var isNightModeEnabled = false
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true

    /**
     * Held strongly here, while MapKit keeps camera listeners as weak references, so in this stub
     * a listener stored nowhere else still gets calls.
     */
    private val cameraListeners = mutableListOf<CameraListener>()

    fun addCameraListener(listener: CameraListener) {
        if (listener !in cameraListeners) cameraListeners.add(listener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)
    }

    fun move(position: CameraPosition) = move(position, null, null)

    /** Moves at once: there is no rendering to animate. */
    fun move(position: CameraPosition, animation: Animation?, callback: CameraCallback?) {
        cameraPosition = position
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true)
        }
        callback?.onMoveFinished(true)
    }

    /** The camera that shows the geometry's bounding box whole in the window, north up. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox ?: return cameraPosition
        val a = box.southWest
        val b = box.northEast
        val yA = mercatorY(a.latitude)
        val yB = mercatorY(b.latitude)
        val target = Point(latitude(yA / 2 + yB / 2), (a.longitude + b.longitude) / 2)
        val lonFraction = abs(a.longitude - b.longitude) / 360.0
        val latFraction = abs(yA - yB) / (2 * PI)
        val zoomLon = if (lonFraction > 0) log2(window.width / (TILE * lonFraction)) else MAX_ZOOM
        val zoomLat = if (latFraction > 0) log2(window.height / (TILE * latFraction)) else MAX_ZOOM
        val zoom = min(zoomLon, zoomLat).coerceIn(0.0, MAX_ZOOM).toFloat()
        return CameraPosition(target, zoom, 0f, 0f)
    }

    private fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))

    private fun latitude(y: Double) = Math.toDegrees(2 * atan(exp(y)) - PI / 2)

    private companion object {
        const val TILE = 256.0
        const val MAX_ZOOM = 21.0
    }
}
