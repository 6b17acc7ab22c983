// Stand-in for MapKit's runtime (MapKit's native library is not served): it is never initialised here, so it holds no
// application context for the bindings.
package com.yandex.runtime

import android.content.Context

object Runtime {
    /**
     * Always throws, where MapKit returns the context it was initialised with.
     */
    @JvmStatic
    fun getApplicationContext(): Context = throw IllegalStateException("MapKit's native runtime is not initialised")
}
