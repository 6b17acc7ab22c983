// Stand-in for MapKit's photo paging session (MapKit's native library is not served): the type its binding implements, with its listener type.
package com.yandex.mapkit.photos

interface PhotoSession {
    interface PhotoListener
}
