/*
 * Boolean callback bound to a CartFragment that passes each value to handleClearFields unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure21(private val receiver: CartFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleClearFields(p1)
    }
}
