/*
 * Adds the cart events' cost, price times selected count per event, to a running total: 100 plus
 * one 50×2 event gives 200.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

internal class CartFragmentViewModelFetchCartEventsClosure2x1(private val cartEvents: Success<List<DataHolderCartEvent>>) : (Int) -> Int {

    override fun invoke(first: Int): Int = first + cartEvents.data.sumBy { it.price.times(it.selectedCount) }

}
