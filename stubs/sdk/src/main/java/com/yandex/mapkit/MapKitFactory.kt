// Stand-in for MapKit's entry point (the map SDK is not served): hands out the one MapKit instance.
package com.yandex.mapkit

object MapKitFactory {
    private val instance = MapKit()

    /**
     * Needs no API key or initialize call first, unlike MapKit's factory.
     */
    @JvmStatic
    fun getInstance(): MapKit = instance
}
