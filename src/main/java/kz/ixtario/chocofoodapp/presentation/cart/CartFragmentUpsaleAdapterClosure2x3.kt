/*
 * Passes each Int it is invoked with to CartFragment.onUpsaleDescreas.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentUpsaleAdapterClosure2x3(private val receiver: CartFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.onUpsaleDescreas(p1)
    }
}
