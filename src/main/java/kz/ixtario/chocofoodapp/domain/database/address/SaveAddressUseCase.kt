/*
 * Sends an address to the backend, either creating it or updating it depending on its id.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken

class SaveAddressUseCase @Inject constructor(
    private val addressesDomainRepository: AddressesDomainRepository,
    private val getAuthorizationToken: GetAuthorizationToken
) {
    suspend operator fun invoke(addressItem: AddressItem): Result<Unit> {
        // The token is fetched once before branching, and both branches use it.
        val accessToken = getAuthorizationToken.initializeAuthorizationToken()
        // If isDefaultId is true, the item goes to saveAddressRemote. Otherwise it goes to
        // updateAddressInBackend.
        return if (addressItem.isDefaultId())
            addressesDomainRepository.saveAddressRemote(accessToken, addressItem)
        else addressesDomainRepository.updateAddressInBackend(accessToken, addressItem)
    }
}
