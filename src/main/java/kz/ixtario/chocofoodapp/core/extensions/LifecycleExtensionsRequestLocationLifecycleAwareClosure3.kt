/*
 * Bridges the Play services LocationCallback to two lambdas. Availability changes and location
 * results each run the base implementation first and then the matching listener, so callers can
 * pass a no-op object for either event.
 */
package kz.ixtario.chocofoodapp.core.extensions

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LifecycleExtensionsRequestLocationLifecycleAwareClosure3(
    private val locationAvailableListener: (LocationAvailability) -> Unit,
    private val resultListener: (LocationResult) -> Unit
) : LocationCallback() {

    override fun onLocationAvailability(availability: LocationAvailability) {
        super.onLocationAvailability(availability)
        locationAvailableListener.invoke(availability)
    }

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        resultListener.invoke(result)
    }
}
