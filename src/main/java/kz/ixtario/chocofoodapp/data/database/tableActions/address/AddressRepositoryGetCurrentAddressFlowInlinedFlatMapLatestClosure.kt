/*
 * Casts each untyped upstream value to an address list and forwards the repository's
 * current-address flow for that list into the collector.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.address

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.domain.models.AddressItem

// Switches to the current-address flow built from the latest list of addresses.
class AddressRepositoryGetCurrentAddressFlowInlinedFlatMapLatestClosure(
    private val repository: AddressRepository
) : suspend (FlowCollector<AddressItem?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AddressItem?>, value: Any?) {
        // A non-list value throws ClassCastException here, and the element types are not checked
        // by the cast.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Address>
        collector.emitAll(repository.getCurrentAddressFromLists(list))
    }
}
