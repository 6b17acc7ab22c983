/*
 * Exposes the repository delete of every stored address as a suspend use case called like a
 * function.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject

class DeleteAllAddressesUseCase @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
) {

    suspend operator fun invoke() {
        addressesDomainRepository.deleteAllAddresses()
    }
}
