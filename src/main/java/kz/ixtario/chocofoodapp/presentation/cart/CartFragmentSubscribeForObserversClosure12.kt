/*
 * Wraps a CartFragment as a function of Result<SecureRequestItem> and hands each received result,
 * unchanged, to its handlePostSecureEvent.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem

internal class CartFragmentSubscribeForObserversClosure12(private val receiver: CartFragment) :
    (Result<SecureRequestItem>) -> Unit {
    override fun invoke(p1: Result<SecureRequestItem>) {
        receiver.handlePostSecureEvent(p1)
    }
}
