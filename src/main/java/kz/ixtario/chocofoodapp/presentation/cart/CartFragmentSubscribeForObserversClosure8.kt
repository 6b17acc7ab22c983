/*
 * Passes each Int it is invoked with to CartFragment.initializeOrderPrice.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure8(private val receiver: CartFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.initializeOrderPrice(p1)
    }
}
