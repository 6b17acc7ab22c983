/*
 * Passes each Int it is invoked with to CartFragment.onUpsaleIncrease.
 */
package kz.ixtario.chocofoodapp.presentation.cart

internal class CartFragmentUpsaleAdapterClosure2x4(private val receiver: CartFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.onUpsaleIncrease(p1)
    }
}
