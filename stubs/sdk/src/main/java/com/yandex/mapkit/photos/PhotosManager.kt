// Stand-in for MapKit's business photos manager (MapKit's native library is not served): the type its binding implements.
package com.yandex.mapkit.photos

interface PhotosManager
