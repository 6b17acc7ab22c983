// Stand-in for MapKit's highlighted string (MapKit's native library is not served): the type the search bindings return.
package com.yandex.mapkit

/**
 * Empty here, while MapKit's SpannableString holds text and spans.
 */
class SpannableString
