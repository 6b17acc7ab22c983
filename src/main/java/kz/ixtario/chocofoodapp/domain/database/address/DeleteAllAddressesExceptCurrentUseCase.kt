/*
 * Exposes the repository delete that keeps only the current address as a suspend use case called
 * like a function.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject

class DeleteAllAddressesExceptCurrentUseCase @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
) {

    suspend operator fun invoke() {
        addressesDomainRepository.deleteAllAddressesExceptCurrent()
    }
}
