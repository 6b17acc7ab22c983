/*
 * Turns a latitude and longitude pair into a list of GeocodedAddress values by delegating to the
 * geocoding repository. initializeParams stores the parameters in public lateinit fields, and
 * createObservableObject reads them when it builds the stream.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GeocodeReverseUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    var repository: GeocodedAddressDomainRepository
) : BaseUseCase<ArrayList<GeocodedAddress>>(executorThread, uiThread) {

    lateinit var token: String
    lateinit var mobile_agent: String
    lateinit var latitude: String
    lateinit var longitude: String

    fun initializeParams(
        token: String,
        mobile_agent: String,
        latitude: String,
        longitude: String
    ) {
        this.token = token
        this.latitude = latitude
        this.longitude = longitude
        this.mobile_agent = mobile_agent
    }

    /**
     * Passes the fields in the repository's order of token, agent, latitude and longitude, which
     * differs from the order initializeParams takes them in. Any field left unset throws on
     * access.
     */
    override fun createObservableObject(): Observable<ArrayList<GeocodedAddress>> {
        return repository.getGeocodeAddressReverse(token, mobile_agent, latitude, longitude)
    }

}
