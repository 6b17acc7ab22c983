/*
 * Binds a CartFragment as a nullable AddressItem callback, and null is forwarded as is to
 * handleCurAddress rather than filtered out.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class CartFragmentSubscribeForObserversClosure22(private val receiver: CartFragment) :
    (AddressItem?) -> Unit {
    override fun invoke(p1: AddressItem?) {
        receiver.handleCurAddress(p1)
    }
}
