/*
 * Adapts a String callback by passing each value to CartFragment.handleRestCloseInfo.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure34(private val receiver: CartFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.handleRestCloseInfo(p1)
    }
}
