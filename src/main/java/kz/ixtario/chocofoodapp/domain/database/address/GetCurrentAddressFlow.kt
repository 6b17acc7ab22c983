/*
 * Exposes the repository's flow of the current address. Its type lets it emit null.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class GetCurrentAddressFlow @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
) {

    operator fun invoke(): Flow<AddressItem?> {
        return addressesDomainRepository.getCurrentAddressFlow()
    }
}
