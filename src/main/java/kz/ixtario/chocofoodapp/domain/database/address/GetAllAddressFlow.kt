/*
 * Hands callers the repository's flow of the full address list, so they can observe changes
 * without a suspend call.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class GetAllAddressFlow @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
) {

    operator fun invoke(): Flow<List<AddressItem>> {
        return addressesDomainRepository.getAllAddressFlow()
    }
}
