// Stand-in for MapKit's advert-route listener (MapKit's native library is not served): the type the advert route manager adds and removes.
package com.yandex.mapkit.search

interface AdvertRouteListener
