// Stand-in for MapKit's runtime handle of a native object (MapKit's native library is not served): the bindings only hold it.
package com.yandex.runtime

class NativeObject
