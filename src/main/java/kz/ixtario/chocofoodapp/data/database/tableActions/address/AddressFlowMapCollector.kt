/*
 * Lets a collector of address items receive address entity lists, converting each list before
 * forwarding it.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.address

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.toAddressItem
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class AddressFlowMapCollector(
    private val collector: FlowCollector<List<AddressItem>>
) : FlowCollector<List<Address>> {
    override suspend fun emit(value: List<Address>) {
        // Converts element by element and keeps the order; an empty list is forwarded as an empty
        // list.
        collector.emit(value.map { it.toAddressItem() })
    }
}
