/*
 * Serves address lookups for the domain layer by handing each request to Api: geocoding a typed
 * address, reverse geocoding a coordinate pair, and suggesting addresses. The three suspend
 * methods run their Api call inside apiCall from CoroutineCaller and return a Result. The reverse
 * lookup that takes a token returns the Api's RxJava Observable passed through bodies(). No state
 * is kept beyond the Api instance.
 */
package kz.ixtario.chocofoodapp.data.repository.address

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository

class GeocodedAddressRepository(private val api: Api) : GeocodedAddressDomainRepository, CoroutineCaller {

    override suspend fun getGeocodeAddress(address: String): Result<GeocodedAddresses>
            = apiCall { api.getGeocodeAddress(address) }

    override suspend fun getGeocodeAddressReverseSuspend(latitude: String, longitude: String): Result<GeocodedAddresses>
            = apiCall { api.getGeocodeAddressSuspend(latitude, longitude) }

    override suspend fun getSuggestAddressesSuspend(address: String): Result<SuggestAddresses>
            = apiCall { api.getSuggestAddressesSuspend(address) }

    /**
     * Coordinates stay strings here and are forwarded unchanged to the Api, together with token
     * and mobileAgent.
     */
    override fun getGeocodeAddressReverse(
        token: String,
        mobileAgent: String,
        latitude: String,
        longitude: String
    ): Observable<ArrayList<GeocodedAddress>> =
        api.getGeocodeAddressReverse(token, mobileAgent, latitude, longitude).bodies()
}
