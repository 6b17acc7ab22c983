/*
 * Adapts CartFragment to a Result<Unit> callback, and each call forwards its argument unchanged to
 * handleProcessPaymentStatus.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result

internal class CartFragmentSubscribeForObserversClosure13(private val receiver: CartFragment) :
    (Result<Unit>) -> Unit {
    override fun invoke(p1: Result<Unit>) {
        receiver.handleProcessPaymentStatus(p1)
    }
}
