// Stand-in for MapKit's runtime error type (MapKit's native library is not served): the bindings' error listeners take it.
package com.yandex.runtime

interface Error
