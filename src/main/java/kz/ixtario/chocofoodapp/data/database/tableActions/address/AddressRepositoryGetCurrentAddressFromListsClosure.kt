/*
 * Holds an address list and emits exactly one value from it each time it is invoked.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.address

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.toAddressItem
import kz.ixtario.chocofoodapp.domain.models.AddressItem

// Emits the first selected address, or null when none is selected.
internal class AddressRepositoryGetCurrentAddressFromListsClosure(
    private val addresses: List<Address>
) : suspend (FlowCollector<AddressItem?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AddressItem?>) {
        // If several entries are selected, only the earliest in list order is used; an empty list
        // yields null.
        collector.emit(addresses.find { it.isSelected }?.toAddressItem())
    }
}
