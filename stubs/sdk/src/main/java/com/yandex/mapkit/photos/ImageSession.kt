// Stand-in for MapKit's photo image session (MapKit's native library is not served): the type its binding implements, with its listener type.
package com.yandex.mapkit.photos

interface ImageSession {
    interface ImageListener
}
