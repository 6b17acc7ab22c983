// Stand-in for MapKit's listener subscription (MapKit's native library is not served): wraps a Java listener in the
// native listener object that the bindings create.
package com.yandex.runtime.subscription

import com.yandex.runtime.NativeObject

abstract class Subscription<T> {
    abstract fun createNativeListener(listener: T): NativeObject
}
