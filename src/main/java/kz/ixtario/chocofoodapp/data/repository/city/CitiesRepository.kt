/*
 * Implements the domain city repository by handing every call straight to the injected
 * CityDataSource and returning its Observable, Single or Completable unchanged. Nothing is cached,
 * mapped or scheduled here, so the work runs only when a caller subscribes, and threading and
 * errors come entirely from the data source.
 */
package kz.ixtario.chocofoodapp.data.repository.city

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.database.entities.City
import kz.ixtario.chocofoodapp.data.datasource.CityDataSource
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class CitiesRepository @Inject constructor(private var citiesDataSource: CityDataSource) :
    CitiesDomainRepository {

    /**
     * Reading from local storage and reading from the API are separate calls, so the caller
     * chooses the source. Both emit lists of CityItem.
     */
    override fun initiateGetAllCitiesFromDB(): Observable<List<CityItem>> {
        return citiesDataSource.initiateGetAllCities()
    }

    override fun initiateGetAllCitiesFromApi(): Observable<List<CityItem>> {
        return citiesDataSource.initiateGetCitiesFromApi()
    }

    /**
     * Inserts accept either the City entity or the CityItem domain model. How each one is stored
     * is decided by the data source.
     */
    override fun initiateInsertNewCity(city: City): Completable {
        return citiesDataSource.initiateInsertNewCity(city)
    }

    override fun initiateInsertNewCityItem(city: CityItem): Completable {
        return citiesDataSource.initiateInsertNewCityItem(city)
    }

    override fun initiateUpdateCityItem(city: CityItem): Completable {
        return citiesDataSource.initiateUpdateCityItem(city)
    }

    override fun initiateDeleteCity(city: City): Completable {
        return citiesDataSource.initiateDeleteCity(city)
    }

    override fun initiateDeleteAllCities(): Completable {
        return citiesDataSource.initiateDeleteAllCities()
    }

    override fun initiateGetAllNamesOfCities(): Single<List<String>> {
        return citiesDataSource.initiateGetAllNamesOfCities()
    }

    override fun initiateInsertAllNewCities(cityList: List<City>): Completable {
        return citiesDataSource.initiateInsertAllNewCities(cityList)
    }

    override fun initiateInsertAllNewCityItems(cityList: List<CityItem>): Completable {
        return citiesDataSource.initiateInsertAllNewCityItems(cityList)
    }
}
