/*
 * Deferred action that starts fused location updates with the stored request, callback and looper
 * when invoked.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

class LifecycleExtensionsRequestLocationLifecycleAwareClosure4x1(
    private val client: FusedLocationProviderClient,
    private val request: LocationRequest,
    private val callback: LifecycleExtensionsRequestLocationLifecycleAwareClosure3,
    private val looper: Looper?
) : () -> Unit {

    override fun invoke() {
        // This callback instance must later be given to removeLocationUpdates to stop these
        // updates.
        client.requestLocationUpdates(request, callback, looper)
    }
}
