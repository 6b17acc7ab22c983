/*
 * No-op handler for location results that ignores each LocationResult passed to it.
 */
package kz.ixtario.chocofoodapp.core.extensions

import com.google.android.gms.location.LocationResult

object LifecycleExtensionsRequestLocationLifecycleAwareClosure2 : Function1<LocationResult, Unit> {

    override fun invoke(result: LocationResult) {
        //ignore
    }
}
