/*
 * Boolean callback bound to a CartFragment that forwards each value to handleIsActivePromoCheck.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure20(private val receiver: CartFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleIsActivePromoCheck(p1)
    }
}
