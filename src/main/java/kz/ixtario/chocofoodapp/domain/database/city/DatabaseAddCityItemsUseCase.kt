/*
 * Inserts a whole list of city items through the cities repository as a Completable, running on
 * the injected executor and UI schedulers through the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.city

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseAddCityItemsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val citiesDomainRepository: CitiesDomainRepository,
): BaseDatabaseUseCase(executorThread, uiThread){

    /**
     * Must be set through initializeParams before createCompletable runs, because reading it unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cityList: List<CityItem>

    fun initializeParams(cityList: List<CityItem>){
        this.cityList = cityList
    }

    override fun createCompletable(): Completable {
        return citiesDomainRepository.initiateInsertAllNewCityItems(cityList)
    }
}
