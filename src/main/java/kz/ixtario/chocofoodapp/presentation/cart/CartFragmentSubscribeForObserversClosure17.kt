/*
 * Boolean callback bound to a CartFragment that sends each value straight to
 * handleIsCashLimitReached.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure17(private val receiver: CartFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleIsCashLimitReached(p1)
    }
}
