// Stand-in for MapKit's review tag (MapKit's native library is not served): the type the review bindings list.
package com.yandex.mapkit.reviews

class Tag
