/*
 * Use case that provides the city list. createObservableObject returns the repository's
 * get-all-cities-from-API stream unchanged, and the two named schedulers are only passed through
 * to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class ApiGetCities @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var citiesDomainRepository: CitiesDomainRepository
) : BaseUseCase<List<CityItem>>(executorThread, uiThread) {

    /**
     * This takes no parameters, so no initializeParams call has to come before it.
     */
    override fun createObservableObject(): Observable<List<CityItem>> {
        return citiesDomainRepository.initiateGetAllCitiesFromApi()
    }
}
