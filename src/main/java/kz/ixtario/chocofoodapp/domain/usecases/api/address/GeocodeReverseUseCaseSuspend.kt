/*
 * Reverse geocoding takes coordinates as doubles and passes them to the repository's reverse
 * lookup as text.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository

class GeocodeReverseUseCaseSuspend @Inject constructor(private val repository: GeocodedAddressDomainRepository) {
    suspend operator fun invoke(latitude:Double, longitude:Double): Result<GeocodedAddresses> {
        // Each coordinate is converted with Kotlin's Double.toString and is not rounded, so 43.25
        // is sent as "43.25".
        return repository.getGeocodeAddressReverseSuspend(latitude = latitude.toString(), longitude = longitude.toString())
    }
}
