/*
 * Declares city lookups and a city list store in two styles: suspend calls and RxJava Observable
 * or Completable counterparts. Lookups by address, coordinates or id return CityByCoordinates
 * wrapped in Result. The suspend list calls return a plain List<CityItem> with no Result wrapper.
 * The list methods pair a fetch from the API with delete and insert calls on a stored list, which
 * a caller can chain to replace the stored cities.
 */
package kz.ixtario.chocofoodapp.domain.repository.city

import io.reactivex.Completable
import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.CityItem

interface CitiesDomainRepository {
    /**
     * Overload taking an AddressItem. The next overload takes raw latitude and longitude, and both
     * resolve to the same CityByCoordinates result type.
     */
    suspend fun getCityByCoordinates(address: AddressItem): Result<CityByCoordinates>

    suspend fun getCityByCoordinates(lat: Double, lon: Double): Result<CityByCoordinates>

    suspend fun getCityById(id: Int): Result<CityByCoordinates>

    suspend fun getAllCitiesFromApiSuspend(): List<CityItem>

    suspend fun deleteAllCitiesSuspend()

    suspend fun getAllCitiesSuspend(): List<CityItem>

    suspend fun insertAllNewCityItemsSuspend(cityList: List<CityItem>)

    // The MVP screens' Rx forms (middle version)
    fun initiateGetAllCitiesFromDB(): Observable<List<CityItem>>

    fun initiateGetAllCitiesFromApi(): Observable<List<CityItem>>

    /**
     * The Completable calls signal only completion or error and carry no value.
     */
    fun initiateInsertNewCityItem(cityItem: CityItem): Completable

    fun initiateInsertAllNewCityItems(cityList: List<CityItem>): Completable

    fun initiateDeleteAllCities(): Completable
}
