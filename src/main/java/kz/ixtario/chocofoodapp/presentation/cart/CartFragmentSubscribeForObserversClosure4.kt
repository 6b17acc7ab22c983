/*
 * Passes each Boolean it is invoked with straight to CartFragment.handleLoading.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure4(private val receiver: CartFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleLoading(p1)
    }
}
