/*
 * Deletes every stored city through the cities repository and returns the result as a Completable;
 * it takes no parameters, so it needs no setup call, and the two named schedulers go to the base
 * use case.
 */
package kz.ixtario.chocofoodapp.domain.database.city

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseDeleteAllCitiesUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val citiesDomainRepository: CitiesDomainRepository,
): BaseDatabaseUseCase(executorThread, uiThread){

    override fun createCompletable(): Completable {
        return citiesDomainRepository.initiateDeleteAllCities()
    }
}
