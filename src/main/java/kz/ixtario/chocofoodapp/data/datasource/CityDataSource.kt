/*
 * Connects the city table and the city API for callers working with CityItem. Writes convert each
 * CityItem to a City entity through CityMapper before reaching CitiesDataBaseSource. Reads turn
 * stored rows back into CityItem with a Gson JSON round-trip. The API path rejects a successful
 * empty list and falls back to stored cities when a request fails.
 */
package kz.ixtario.chocofoodapp.data.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.database.dataBaseSource.CitiesDataBaseSource
import kz.ixtario.chocofoodapp.data.database.entities.City
import kz.ixtario.chocofoodapp.data.database.mappers.CityMapper
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.CityItem
import javax.inject.Inject

class CityDataSource @Inject constructor(
    private val citiesDataBaseSource: CitiesDataBaseSource,
    private var cityMapper: CityMapper,
    private val apiImplementation: ApiImplementation
) {
    /**
     * Reads come only from the database; fetching from the network is a separate call,
     * initiateGetCitiesFromApi.
     */
    fun initiateGetAllCities(): Observable<List<CityItem>> {
        return getCitiesFromDB()
    }

    fun initiateInsertNewCity(city: City): Completable {
        return citiesDataBaseSource.initiateIsertNewCity(city)
    }

    fun initiateInsertNewCityItem(cityItem: CityItem): Completable {
        return citiesDataBaseSource.initiateIsertNewCity(cityMapper.transformCityObject(cityItem))
    }

    fun initiateUpdateCityItem(cityItem: CityItem): Completable {
        return citiesDataBaseSource.initiateUpdateCity(cityMapper.transformCityObject(cityItem))
    }

    fun initiateDeleteCity(city: City): Completable {
        return citiesDataBaseSource.initiateDeleteCity(city)
    }

    fun initiateDeleteAllCities(): Completable {
        return citiesDataBaseSource.initiateDeleteAllCities()
    }

    fun initiateGetAllNamesOfCities(): Single<List<String>> {
        // singleOrError succeeds only if the source emits exactly one list and then completes; an
        // empty source or a second emission becomes an error.
        return initiateGetAllCities().map {
            it.map { cityItem -> cityItem.title }
        }.singleOrError()
    }

    fun initiateInsertAllNewCities(cityList: List<City>): Completable {
        return citiesDataBaseSource.initiateInsertAllNewCities(cityList)
    }

    fun initiateInsertAllNewCityItems(cityItemList: List<CityItem>): Completable {
        val cities = cityItemList.map { cityItem -> cityMapper.transformCityObject(cityItem) }
        return citiesDataBaseSource.initiateInsertAllNewCities(cities)
    }

    fun initiateGetCitiesFromApi(): Observable<List<CityItem>> {
        return apiImplementation
            .cities("https://food-api.example/api/cities/")
            .map { item ->
                if (item.isSuccessful) {
                    // A successful response with an empty list is thrown as NetworkException,
                    // which the map turns into an onError instead of a value.
                    if(item?.body()?.isEmpty() == true) throw NetworkException(item)
                    return@map item?.body()
                }
                // Falls back to the cached cities when the request fails
                return@map getCitiesFromDB().blockingLast()
            }
    }

    /**
     * Each stored city is serialized with the mapper's Gson and parsed as CityItem, so only fields
     * with matching JSON names carry over; a new list is built for each emission.
     */
    private fun getCitiesFromDB(): Observable<List<CityItem>> {
        return citiesDataBaseSource.initiateGetAllCities().map { cityItemList ->
            val cityItems = mutableListOf<CityItem>()
            cityItemList.forEach { city ->
                cityItems.add(cityMapper.gson.fromJson(cityMapper.gson.toJson(city), CityItem::class.java))
            }
            return@map cityItems
        }
    }
}
