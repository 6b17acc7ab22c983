// Stand-in for MapKit's error binding (MapKit's native library is not served): an error held by a native object.
package com.yandex.runtime.internal

import com.yandex.runtime.Error
import com.yandex.runtime.NativeObject

open class ErrorBinding protected constructor(private val nativeObject: NativeObject) : Error
