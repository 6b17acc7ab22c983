/*
 * Passes each Int it is invoked with to CartFragment.handleUpsaleItemDetailClick.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentUpsaleAdapterClosure2x1(private val receiver: CartFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.handleUpsaleItemDetailClick(p1)
    }
}
