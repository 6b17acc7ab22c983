/*
 * Binds a CartFragment as a Provider callback, and each payment provider value is passed unchanged
 * to handlePaymentProvider.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.payment_provider.Provider

internal class CartFragmentSubscribeForObserversClosure24(private val receiver: CartFragment) :
    (Provider) -> Unit {
    override fun invoke(p1: Provider) {
        receiver.handlePaymentProvider(p1)
    }
}
