/*
 * Boolean callback bound to a CartFragment that passes each value directly to handleIsActivePromo.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure19(private val receiver: CartFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleIsActivePromo(p1)
    }
}
