package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GeocodeUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    var repository: GeocodedAddressDomainRepository
) : BaseUseCase<ArrayList<GeocodedAddress>>(executorThread, uiThread) {

    /**
     * These lateinit fields must be filled by initializeParams before execution, or reading them
     * throws.
     */
    lateinit var token: String
    lateinit var mobile_agent: String
    lateinit var address: String

    fun initializeParams(
        token: String,
        mobile_agent: String,
        address: String
    ) {
        // The assignment order is free; the repository call fixes the argument order as token,
        // agent, address.
        this.mobile_agent = mobile_agent
        this.token = token
        this.address = address
    }

    override fun createObservableObject(): Observable<ArrayList<GeocodedAddress>> {
        // The address text is sent as given, with no trimming or empty check here.
        return repository.getGeocodeAddress(token, mobile_agent, address)
    }

}
