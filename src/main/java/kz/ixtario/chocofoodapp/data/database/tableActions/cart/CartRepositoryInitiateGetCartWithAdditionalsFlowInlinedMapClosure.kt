/*
 * Wraps a flow of cart rows so that collecting it yields domain cart items. Each collect call
 * subscribes to the source flow through a new CartItemsMapperCollector, bound to the caller's
 * collector and the repository.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals
import kz.ixtario.chocofoodapp.domain.models.CartItem

class CartRepositoryInitiateGetCartWithAdditionalsFlowInlinedMapClosure(
    private val flow: Flow<List<CartWithAdditionals>>,
    private val repository: CartRepository
) : Flow<List<CartItem>> {
    override suspend fun collect(collector: FlowCollector<List<CartItem>>) {
        flow.collect(CartItemsMapperCollector(collector, repository))
    }
}
