/*
 * Forwards a free-text address query unchanged to the geocoding repository and returns its
 * suggestion result; the text is not trimmed or checked for emptiness here.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository

class SuggestAddressesUseCaseSuspend @Inject constructor(private val repository: GeocodedAddressDomainRepository) {

    suspend operator fun invoke(address: String) : Result<SuggestAddresses> {

        return repository.getSuggestAddressesSuspend(address)
    }


}
