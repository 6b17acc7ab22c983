/*
 * Passes each Int it is invoked with to CartFragment.handleUpsaleItemClick.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentUpsaleAdapterClosure2x2(private val receiver: CartFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.handleUpsaleItemClick(p1)
    }
}
