/*
 * Persists an address item by handing it straight to the address repository's database save; it
 * returns nothing and adds no checks of its own.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class SaveAddressUseCase @Inject constructor(private val addressRepository:AddressesDomainRepository) {

    suspend fun saveAddress(addressItem: AddressItem){
        addressRepository.saveAddressInDB(addressItem)
    }

}
