// Stand-in for MapKit's Atom entry (MapKit's native library is not served): the type the review bindings return.
package com.yandex.mapkit.atom

class AtomEntry
