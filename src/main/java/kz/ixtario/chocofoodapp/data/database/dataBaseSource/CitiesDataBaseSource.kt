/*
 * Gives callers access to the city table by handing each request straight to database.cityDao and
 * returning the DAO's Observable or Completable as is. Nothing here subscribes, picks a thread or
 * changes data, so when the work runs and what it emits depend on the DAO and the subscriber.
 */
package kz.ixtario.chocofoodapp.data.database.dataBaseSource

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.City

class CitiesDataBaseSource @Inject constructor(var database: Database) {
    fun initiateGetAllCities(): Observable<List<City>>{
        return database.cityDao.initiateGetAllCities()
    }

    fun initiateIsertNewCity(city: City): Completable{
        return database.cityDao.initiateInsertNewCity(city)
    }

    fun initiateUpdateCity(city: City): Completable{
        return database.cityDao.initiateUpdateCity(city)
    }

    fun initiateDeleteCity(city: City): Completable{
        return database.cityDao.initiateDeleteCity(city)
    }

    fun initiateDeleteAllCities(): Completable{
        return database.cityDao.initiateDeleteAllCities()
    }

    fun initiateInsertAllNewCities(cityList: List<City>): Completable{
        return database.cityDao.initiateInsertAllNewCities(cityList)
    }
}
