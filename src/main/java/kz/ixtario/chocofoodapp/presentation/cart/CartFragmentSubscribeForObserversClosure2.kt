/*
 * Boolean callback bound to a CartFragment that hands every value to enablePaymentTypes unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure2(private val receiver: CartFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.enablePaymentTypes(p1)
    }
}
