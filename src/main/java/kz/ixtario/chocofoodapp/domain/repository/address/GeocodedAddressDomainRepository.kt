/*
 * Declares the geocoding lookups: forward from an address string, reverse from latitude and
 * longitude, and address suggestions, each as a suspend call wrapped in Result. A separate reverse
 * lookup returns an RxJava Observable and also takes a token and mobile agent.
 */
package kz.ixtario.chocofoodapp.domain.repository.address

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses

interface GeocodedAddressDomainRepository {

    suspend fun getGeocodeAddress(address: String): Result<GeocodedAddresses>

    /**
     * Coordinates are passed as strings, not numbers.
     */
    suspend fun getGeocodeAddressReverseSuspend(
        latitude: String,
        longitude: String
    ): Result<GeocodedAddresses>

    suspend fun getSuggestAddressesSuspend(address: String): Result<SuggestAddresses>

    // The MVP screens' requests (middle version)
    fun getGeocodeAddressReverse(
        token: String,
        mobileAgent: String,
        latitude: String,
        longitude: String
    ): Observable<ArrayList<GeocodedAddress>>
}
