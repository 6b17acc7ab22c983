/*
 * Reads the current address once through the repository. The result may be null.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class GetCurrentAddressUseCase @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
) {

    suspend operator fun invoke(): AddressItem? {
        return addressesDomainRepository.getCurrentAddress()
    }
}
