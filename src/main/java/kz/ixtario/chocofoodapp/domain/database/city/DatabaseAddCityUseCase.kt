/*
 * Inserts one city item through the cities repository as a Completable, with the executor and UI
 * schedulers passed on to the base use case.
 */
package kz.ixtario.chocofoodapp.domain.database.city

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseAddCityUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val citiesDomainRepository: CitiesDomainRepository,
): BaseDatabaseUseCase(executorThread, uiThread){

    /**
     * Because this is lateinit, initializeParams must run first, or createCompletable throws
     * UninitializedPropertyAccessException when it reads the field; each call replaces the item.
     */
    private lateinit var cityItem: CityItem

    fun initializeParams(cityItem: CityItem){
        this.cityItem = cityItem
    }


    override fun createCompletable(): Completable {
        return citiesDomainRepository.initiateInsertNewCityItem(cityItem)
    }
}
