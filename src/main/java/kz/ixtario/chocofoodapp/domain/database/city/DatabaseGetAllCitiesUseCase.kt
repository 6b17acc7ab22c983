/*
 * Returns the cities stored in the database as an Observable of lists, straight from the
 * repository; unlike the other database use cases here it extends BaseUseCase, so it emits an
 * Observable rather than a Single or Completable.
 */
package kz.ixtario.chocofoodapp.domain.database.city

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class DatabaseGetAllCitiesUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val citiesDomainRepository: CitiesDomainRepository
): BaseUseCase<List<CityItem>>(executorThread, uiThread) {
    override fun createObservableObject(): Observable<List<CityItem>> {
        return citiesDomainRepository.initiateGetAllCitiesFromDB()
    }
}
