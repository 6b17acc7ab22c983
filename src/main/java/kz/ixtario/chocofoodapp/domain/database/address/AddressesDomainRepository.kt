/*
 * Declares the address store behind the use cases in this package. Local calls read, observe,
 * save, select and delete stored addresses. Remote calls take a token string and report their
 * outcome as a Result.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem

interface AddressesDomainRepository {
    fun getAllAddressFlow(): Flow<List<AddressItem>>
    suspend fun getAllAddresses(): List<AddressItem>
    /**
     * GetAllAddressesFromApiUseCase passes the application information as mobileAgent.
     */
    suspend fun getAllAddressFromApi(
        token: String,
        mobileAgent: String
    ) : Result<List<AddressItem>>
    suspend fun getAddressById(id: Int): AddressItem?
    fun getCurrentAddressFlow(): Flow<AddressItem?>
    suspend fun getCurrentAddress(): AddressItem?
    suspend fun saveAddresses(addressList: List<AddressItem>)
    suspend fun saveAddressInDB(addressItem: AddressItem)
    /**
     * SaveAddressUseCase calls this for items whose id is still the default, and calls
     * updateAddressInBackend for all other items.
     */
    suspend fun saveAddressRemote(
        token: String,
        addressItem: AddressItem
    ) : Result<Unit>
    suspend fun updateAddressInBackend(token: String, addressItem: AddressItem): Result<Unit>
    suspend fun deleteAddressByIdFromDB(id: Int)
    suspend fun deleteAddressById(token: String, id: Int): Result<Unit>
    suspend fun deleteAllAddresses()
    suspend fun deleteAllAddressesExceptCurrent()
    suspend fun selectAddressById(id: Int)
    suspend fun updateAddressLocal(addressItem: AddressItem)
}
