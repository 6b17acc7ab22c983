/*
 * Subtracts the cart event's price from a running total; for example, 1500 with a price of 300
 * gives 1200.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

internal class CartFragmentViewModelOnDecreaseCartEventCountClosure1x3(
    private val cartEvent: DataHolderCartEvent
) : (Int) -> Int {

    override operator fun invoke(totalPrice: Int): Int {
        return totalPrice.minus(cartEvent.price)
    }

}
