/*
 * Adds the cart event's price to a running total; for example, 1200 with a price of 300 gives
 * 1500.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

internal class CartFragmentViewModelOnIncreaseCartEventCountClosure1x3(
    private val cartEvent: DataHolderCartEvent
) : (Int) -> Int {

    override operator fun invoke(totalPrice: Int): Int {
        return totalPrice.plus(cartEvent.price)
    }

}
