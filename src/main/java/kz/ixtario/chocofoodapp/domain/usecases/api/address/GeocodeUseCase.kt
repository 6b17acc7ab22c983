/*
 * Forward-geocodes an address string into a list of GeocodedAddress values. createObservableObject
 * calls the repository's getGeocodeAddress inside rxSingle, turns a Failed result into a stream
 * error and maps each returned data entry into the domain model.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.rx2.rxSingle
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GeocodeUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    var repository: GeocodedAddressDomainRepository
) : BaseUseCase<ArrayList<GeocodedAddress>>(executorThread, uiThread) {

    lateinit var token: String
    lateinit var mobile_agent: String
    lateinit var address: String

    fun initializeParams(
        token: String,
        mobile_agent: String,
        address: String
    ) {
        // The assignment order is free; the repository call sends only the address.
        this.mobile_agent = mobile_agent
        this.token = token
        this.address = address
    }

    override fun createObservableObject(): Observable<ArrayList<GeocodedAddress>> {
        // rxSingle runs the block as a coroutine and emits its value once, so toObservable yields
        // one list and then completes.
        return rxSingle {
            when (val result = repository.getGeocodeAddress(address)) {
                is Failed -> throw result.exception
                else -> result.result?.data.orEmpty().mapTo(ArrayList()) { it.toGeocodedAddress() }
            }
        }.toObservable()
    }

    /**
     * Copies the address fields and coordinates into nested objects created from the new
     * GeocodedAddress, and any missing part stays null.
     */
    private fun GeocodedAddresses.Data.toGeocodedAddress() = GeocodedAddress().also { g ->
        g.address = g.Address().apply { building = address?.building; city = address?.city; street = address?.street; district = address?.district }
        g.geometry = g.Geometry().apply { location = g.Location().apply { lat = geometry?.location?.lat; long = geometry?.location?.long } }
    }

}
