/*
 * Deferred action that stops the fused location updates registered for the stored callback. It
 * must hold the same instance that was passed to requestLocationUpdates.
 */
package kz.ixtario.chocofoodapp.core.extensions

import com.google.android.gms.location.FusedLocationProviderClient

class LifecycleExtensionsRequestLocationLifecycleAwareClosure4x2(
    private val client: FusedLocationProviderClient,
    private val callback: LifecycleExtensionsRequestLocationLifecycleAwareClosure3
) : () -> Unit {

    override fun invoke() {
        client.removeLocationUpdates(callback)
    }
}
