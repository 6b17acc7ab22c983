/*
 * Turns each emitted list of cart rows joined with their additionals into domain CartItem objects
 * and forwards the mapped list to the wrapped collector. When an emission is empty, the
 * selected-item counters are first dropped through the repository's DAO, and the empty list is
 * still forwarded.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart

import kotlinx.coroutines.flow.FlowCollector

import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals
import kz.ixtario.chocofoodapp.data.database.entities.toAdditionals
import kz.ixtario.chocofoodapp.data.database.entities.toCartItem
import kz.ixtario.chocofoodapp.domain.models.CartItem

class CartItemsMapperCollector<T>(
    private val collector: FlowCollector<List<CartItem>>,
    private val repository: CartRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as List<CartWithAdditionals>
        // An empty cart resets all selected item counters
        if (value.isEmpty()) {
            repository.cartItemSelectedCountDao.dropAllCounters()
        }
        val models: MutableList<CartItem> = mutableListOf()
        value.forEach {
            // The mapped additionals overwrite whatever list the converted item already held.
            models.add(it.cart.toCartItem().apply {
                this.additionalsArrayList = it.additionals.map { additional ->
                    additional.toAdditionals()
                }
            })
        }
        collector.emit(models)
    }
}
