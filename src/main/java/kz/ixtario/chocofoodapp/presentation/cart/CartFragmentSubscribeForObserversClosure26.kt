/*
 * Nullable String callback bound to a CartFragment that passes each value, null included, to
 * validatePromo.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentSubscribeForObserversClosure26(private val receiver: CartFragment) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        receiver.validatePromo(p1)
    }
}
