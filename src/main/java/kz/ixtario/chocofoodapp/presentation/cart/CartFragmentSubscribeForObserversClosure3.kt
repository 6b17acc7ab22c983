/*
 * Binds a CartFragment as a nullable PromocodeV2 callback, and null is forwarded unchanged to
 * handleChosenPromo rather than filtered out.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

internal class CartFragmentSubscribeForObserversClosure3(private val receiver: CartFragment) :
    (PromocodeV2?) -> Unit {
    override fun invoke(p1: PromocodeV2?) {
        receiver.handleChosenPromo(p1)
    }
}
