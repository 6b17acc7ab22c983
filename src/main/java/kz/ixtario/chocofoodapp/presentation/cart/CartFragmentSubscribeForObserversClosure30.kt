/*
 * String callback bound to a CartFragment that hands each value unchanged to
 * handleIokaAccessToken.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure30(private val receiver: CartFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.handleIokaAccessToken(p1)
    }
}
