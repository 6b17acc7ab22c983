/*
 * Finds the city for the user's current address. It reads that address from the addresses
 * repository, then has the cities repository resolve it, so an address must already be stored.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository

class GetCityByCurrentAddressSuspend @Inject constructor(
    private val citiesDomainRepository: CitiesDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository
) {

    suspend operator fun invoke(): Result<CityByCoordinates> {
        // With no current address there is nothing to resolve, so a generic failure is returned
        // and the cities repository is never called.
        val currentAddress =
            addressesDomainRepository.getCurrentAddress() ?: return Failed(ChocoGenerecException())
        return citiesDomainRepository.getCityByCoordinates(currentAddress)
    }
}
