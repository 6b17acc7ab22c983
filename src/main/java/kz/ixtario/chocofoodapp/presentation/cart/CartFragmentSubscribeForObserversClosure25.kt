/*
 * Nullable Unit callback bound to a CartFragment that sends the value, null included, to
 * handleResetPaymentType.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure25(private val receiver: CartFragment) :
    (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        receiver.handleResetPaymentType(p1)
    }
}
