/*
 * Loads the full city list from the API through the cities repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class GetUpdatedCitiesSuspend @Inject constructor(
    private val citiesDomainRepository: CitiesDomainRepository
) {

    /**
     * Unlike the other city use cases, this returns a plain List, not a Result.
     */
    suspend operator fun invoke(): List<CityItem> =
        citiesDomainRepository.getAllCitiesFromApiSuspend()

}
