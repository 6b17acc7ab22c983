/*
 * Serves city data from a local DAO and a remote API. Each cache operation is offered both as a
 * suspend function and as an RxJava wrapper, built with rxSingle or rxCompletable over the same
 * suspend code. A refresh replaces the whole cached city list when the request succeeds, and
 * otherwise falls back to whatever the cache holds. Lookups by coordinates or by id go straight to
 * the API and return the Result produced by apiCall, without touching the cache.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.city

import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.CityDao
import kz.ixtario.chocofoodapp.data.database.entities.toCityItem
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.toCity
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class CitiesRepository(
    private val cityDao: CityDao,
    private val api: Api
) : CitiesDomainRepository, CoroutineCaller {
    override suspend fun getAllCitiesFromApiSuspend(): List<CityItem> {
        apiCall { api.citiesSuspend("https://food-service.example/fast-hermes/v1/delivery_area_content/city/hermes/") }.run {
            when(this) {
                is Success -> {
                    // The cache is cleared before inserting so that cities missing from the new
                    // response do not linger. The returned list is the response itself, not a
                    // reread of the table.
                    deleteAllCitiesSuspend()
                    insertAllNewCityItemsSuspend(this.data)
                    return this.data
                }
                else -> {
                    // Falls back to the cached cities when the request fails
                    return getAllCitiesSuspend()
                }
            }
        }
    }

    override suspend fun getAllCitiesSuspend(): List<CityItem> {
        return cityDao.initiateGetAllCitiesSuspend().map {
            it.toCityItem()
        }
    }

    override suspend fun deleteAllCitiesSuspend() {
        cityDao.initiateDeleteAllCitiesSuspend()
    }

    override suspend fun insertAllNewCityItemsSuspend(cityList: List<CityItem>) {
        val list = cityList.map {
            it.toCity()
        }
        cityDao.initiateInsertAllNewCitiesSuspend(list)
    }

    override suspend fun getCityByCoordinates(lat: Double, lon: Double): Result<CityByCoordinates> {
        val body = hashMapOf<String, Any>().apply {
            put("latitude", lat)
            put("longitude", lon)
        }
        return apiCall {
            api.getCityByCoordinates(body)
        }
    }

    override suspend fun getCityByCoordinates(address: AddressItem): Result<CityByCoordinates> {
        val body = hashMapOf<String, Any>().apply {
            // A missing coordinate is sent as 0.0 instead of failing; for example, an address with
            // lat null and lon 76.9 sends latitude 0.0 and longitude 76.9.
            put("latitude", address.lat ?: 0.0)
            put("longitude", address.lon ?: 0.0)
        }
        return apiCall {
            api.getCityByCoordinates(body)
        }
    }

    override suspend fun getCityById(id: Int): Result<CityByCoordinates> {
        return apiCall {
            api.getCityById(id)
        }
    }

    /**
     * The mapping is applied to every emission of the DAO stream, so subscribers receive a
     * converted list each time it emits.
     */
    override fun initiateGetAllCitiesFromDB(): Observable<List<CityItem>> =
        cityDao.initiateGetAllCities().map { cities -> cities.map { it.toCityItem() } }

    /**
     * Emits exactly one list, fresh or cached, and then completes.
     */
    override fun initiateGetAllCitiesFromApi(): Observable<List<CityItem>> =
        rxSingle { getAllCitiesFromApiSuspend() }.toObservable()

    override fun initiateInsertNewCityItem(cityItem: CityItem): Completable =
        rxCompletable { insertAllNewCityItemsSuspend(listOf(cityItem)) }

    override fun initiateInsertAllNewCityItems(cityList: List<CityItem>): Completable =
        rxCompletable { insertAllNewCityItemsSuspend(cityList) }

    override fun initiateDeleteAllCities(): Completable = rxCompletable { deleteAllCitiesSuspend() }
}
