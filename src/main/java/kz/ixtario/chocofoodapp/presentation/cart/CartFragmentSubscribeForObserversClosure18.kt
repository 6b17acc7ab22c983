/*
 * Binds a CartFragment as a PromocodeV2 callback, and each non-null promo code is forwarded to
 * handleShowActivePromo.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

internal class CartFragmentSubscribeForObserversClosure18(private val receiver: CartFragment) :
    (PromocodeV2) -> Unit {
    override fun invoke(p1: PromocodeV2) {
        receiver.handleShowActivePromo(p1)
    }
}
