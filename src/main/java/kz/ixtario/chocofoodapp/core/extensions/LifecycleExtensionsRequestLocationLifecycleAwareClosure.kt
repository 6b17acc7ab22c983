/*
 * No-op handler for location availability changes that discards each LocationAvailability it
 * receives.
 */
package kz.ixtario.chocofoodapp.core.extensions

import com.google.android.gms.location.LocationAvailability

object LifecycleExtensionsRequestLocationLifecycleAwareClosure : Function1<LocationAvailability, Unit> {

    override fun invoke(availability: LocationAvailability) {
        //ignore
    }
}
