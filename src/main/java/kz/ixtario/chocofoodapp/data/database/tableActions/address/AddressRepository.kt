/*
 * Keeps a local table of the user's addresses in step with the server and tracks one row flagged
 * selected as the current address. Remote calls are wrapped by apiCall into a Result, and local
 * rows change only after the server call they follow. A row with local id 0 holds an address the
 * server has not stored yet. saveAddressRemote and removeUnapprovedAddress replace that row with a
 * server-backed one and carry its selection across. saveAddresses rewrites the table from a server
 * list inside a transaction and keeps the current selection.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.ErrorsHelper
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.KkErrorStrings
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.RuErrorStrings
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.toAddressItem
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.toAddress

class AddressRepository(
    private val addressDao: AddressDao,
    private val api: Api
) : AddressesDomainRepository, CoroutineCaller {
    companion object {
        /**
         * Page size for the suggested-addresses request in getAllAddressFromApi.
         */
        private const val LIMIT = 50
        // Local id of an address that has not been saved on the server yet
        private const val UNDETERMINED_CUR_ADDRESS_ID = 0
    }

    override suspend fun deleteAllAddresses() {
        addressDao.deleteAllAddresses()
    }

    override suspend fun deleteAllAddressesExceptCurrent() {
        // The current address is read before the wipe and written back afterwards; with no
        // selected row the table ends up empty.
        val item = getCurrentAddress()
        addressDao.deleteAllAddresses()
        if (item != null)
            saveAddressInDB(item)
    }

    override suspend fun selectAddressById(id: Int) {
        // An unknown id returns early, so the existing selection is left as it was.
        val address = addressDao.getAddressById(id) ?: return

        // One transaction, so that a reader (saveAddresses) never finds the table without its current address.
        addressDao.inTransaction {
            addressDao.unSelectAllAddresses()
            addressDao.setAddressIsSelected(id)
        }
    }

    override fun getCurrentAddressFlow(): Flow<AddressItem?> =
        addressDao.getAllAddressesFlow()
            .flatMapLatest { getCurrentAddressFromLists(it) }

    override suspend fun getCurrentAddress(): AddressItem? = addressDao.getCurrentAddress()?.toAddressItem()

    internal fun getCurrentAddressFromLists(addresses: List<Address>): Flow<AddressItem?> =
        flow {
            // If several rows are flagged selected, the first in list order wins; with none, null
            // is emitted.
            val item = addresses.firstOrNull { it.isSelected }?.toAddressItem()
            emit(item)
        }

    override suspend fun getAllAddresses(): List<AddressItem> = addressDao.getAllAddresses().map { it.toAddressItem() }

    override fun getAllAddressFlow(): Flow<List<AddressItem>> = addressDao.getAllAddressesFlow().map { list -> list.map { it.toAddressItem() } }

    override suspend fun getAddressById(id: Int): AddressItem? = addressDao.getAddressById(id)?.toAddressItem()

    override suspend fun getAllAddressFromApi(token: String, mobileAgent: String): Result<List<AddressItem>> {
        return apiCall {
            api.getUserSuggestAddressesSuspend(token, LIMIT).results
        }
    }

    override suspend fun deleteAddressById(token: String, id: Int): Result<Unit> {
        return apiCall {
            val item = getAddressById(id)
            // The selected address is never deleted, and neither is the last remaining one (size
            // below 2); in these cases the server is not called.
            if (item == null || item.isSelected) return@apiCall

            if (getAllAddresses().size < 2) return@apiCall

            // The server delete runs first, so if it throws, the local row is kept.
            api.deleteUserAddresses(token, id.toString())
            addressDao.deleteAddressById(id)
        }
    }

    override suspend fun saveAddressInDB(addressItem: AddressItem) {
        addressDao.saveAddress(addressItem.toAddress())
    }

    override suspend fun saveAddressRemote(token: String, addressItem: AddressItem): Result<Unit> {
        val result = apiCall { api.saveAddress(token, addressItem) }

        if (result !is Success)
            // A Failed result is rebuilt to change its type to Result<Unit>; any other non-Success
            // result gets the locale's general error.
            return if (result is Failed) Failed(result.exception) else Failed(Throwable(errors.generalError))

        val item = result.data
        saveAddressInDB(item)
        // The placeholder row is dropped now that the address is stored under the id the server
        // returned.
        deleteAddressByIdFromDB(UNDETERMINED_CUR_ADDRESS_ID)

        // The selection moves only if the caller's item was flagged selected; it goes to the
        // server's id, not id 0.
        if (addressItem.isSelected)
            selectAddressById(item.server_ID)

        return Success(Unit)
    }

    override suspend fun deleteAddressByIdFromDB(id: Int) {
        addressDao.deleteAddressById(id)
    }

    override suspend fun saveAddresses(addressList: List<AddressItem>) = addressDao.inTransaction {
        // A fresh list from the server carries no selection, so the entry whose server id matches
        // the current address is marked selected before the table is overwritten (in one transaction,
        // so that a selection made meanwhile is neither read half-done nor overwritten).
        val item = getCurrentAddress()

        item?.let {
            addressList.forEach {
                if (it.server_ID == item.server_ID)
                    // This mutates the caller's items in place, so their isSelected flags change
                    // too.
                    it.isSelected = true
            }
        }

        addressDao.saveAddressList(addressList.map { it.toAddress() })

        removeUnapprovedAddress(addressList)
    }

    // Drops the undetermined local address once a saved address matches it or lies within 50 of it,
    // moving the selection to that saved address
    private suspend fun removeUnapprovedAddress(addressList: List<AddressItem>) {
        val item = getAddressById(UNDETERMINED_CUR_ADDRESS_ID) ?: return

        for (addr in addressList) {
            // The loop does not break. Each match repeats the delete and, if the snapshot was
            // selected, reselects, so the last matching address in the list ends up selected.
            if (item.isEqual(addr) || item.getDistance(addr) <= 50) {
                deleteAddressByIdFromDB(UNDETERMINED_CUR_ADDRESS_ID)
                if (item.isSelected)
                    selectAddressById(addr.server_ID)
            }
        }
    }

    override suspend fun updateAddressInBackend(token: String, addressItem: AddressItem): Result<Unit> {
        return apiCall {
            val map = addressItem.addressToRequestBody()
            api.updateAddress(token, addressItem.server_ID.toString(), map)
            // The local row is updated only after the server update returns without throwing.
            addressDao.updateAddress(addressItem.toAddress())
        }
    }

    override suspend fun updateAddressLocal(addressItem: AddressItem) {
        addressDao.updateAddress(addressItem.toAddress())
    }

    val errors: ErrorsHelper get() {
        val currentLocale = AppController.instance.currentLocale

        // This is evaluated on every access. Only "ru" yields RuErrorStrings; any other locale, or
        // a null one, yields KkErrorStrings.
        return if (currentLocale?.locale == "ru") RuErrorStrings() else KkErrorStrings()
    }
}
