/*
 * Nullable Food callback bound to a CartFragment that passes every value, null included, to
 * initiateFoodTransition.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.Food

internal class CartFragmentSubscribeForObserversClosure28(private val receiver: CartFragment) :
    (Food?) -> Unit {
    override fun invoke(p1: Food?) {
        receiver.initiateFoodTransition(p1)
    }
}
