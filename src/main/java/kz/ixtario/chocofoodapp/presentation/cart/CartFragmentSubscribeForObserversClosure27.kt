/*
 * Binds a CartFragment as a List<Food> callback, and each list, empty or not, is forwarded to
 * handleUpsale.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.Food

internal class CartFragmentSubscribeForObserversClosure27(private val receiver: CartFragment) :
    (List<Food>) -> Unit {
    override fun invoke(p1: List<Food>) {
        receiver.handleUpsale(p1)
    }
}
