/*
 * Adapts a CartFragment into a callback taking Result<List<DataHolderCartEvent>>, and each call
 * forwards the result as received, without unwrapping, to applyCartEventData.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

internal class CartFragmentSubscribeForObserversClosure29(private val receiver: CartFragment) :
    (Result<List<DataHolderCartEvent>>) -> Unit {
    override fun invoke(p1: Result<List<DataHolderCartEvent>>) {
        receiver.applyCartEventData(p1)
    }
}
