/*
 * Fetches one city by its numeric id from the cities repository and returns the repository's
 * Result as it is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class GetCityByIdSuspend @Inject constructor(
    private val citiesDomainRepository: CitiesDomainRepository
) {

    /**
     * The id is not checked here.
     */
    suspend operator fun invoke(id: Int): Result<CityByCoordinates> =
        citiesDomainRepository.getCityById(id)

}
