/*
 * Checks an address and marks it as selected in the repository by its server_ID, reporting the
 * outcome as a Result.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class SelectAddressUseCase @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository
){

    suspend operator fun invoke(addressItem: AddressItem): Result<AddressItem> {
        // An empty address fails with AppController.errors.wrongAddressFormatWarning, and the
        // repository is never called.
        return if (addressItem.isEmptyAddress()) {
            Failed(Throwable(AppController.errors.wrongAddressFormatWarning))
        } else {
            addressesDomainRepository.selectAddressById(addressItem.server_ID)
            // The caller gets back the same item it passed in, not one read back from the
            // repository.
            Success(addressItem)
        }
    }
}
