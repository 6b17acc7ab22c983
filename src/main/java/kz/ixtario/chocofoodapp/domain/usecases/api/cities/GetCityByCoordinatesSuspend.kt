/*
 * Resolves a latitude/longitude pair to a city through the cities repository and adds no logic of
 * its own.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class GetCityByCoordinatesSuspend @Inject constructor(
    private val citiesDomainRepository: CitiesDomainRepository
) {

    /**
     * Latitude comes before longitude, and the repository's Result is returned unchanged.
     */
    suspend operator fun invoke(lat: Double, lon: Double): Result<CityByCoordinates> =
        citiesDomainRepository.getCityByCoordinates(lat, lon)

}
