package kz.ixtario.chocofoodapp.data.database.tableActions.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.domain.models.AddressItem

// Maps every emitted list of address entities to a list of address items.
class AddressRepositoryGetAllAddressFlowInlinedMapClosure(private val flow: Flow<List<Address>>) : Flow<List<AddressItem>> {
    /**
     * Cold and lazy: nothing is read from the source until collect is called, and each collection
     * collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<List<AddressItem>>) {
        // Suspends until the source completes, so downstream emits run in the collector's context.
        flow.collect(AddressFlowMapCollector(collector))
    }
}
