/*
 * Binds a CartFragment as a BankCard callback, and each card is forwarded unchanged to
 * handleLastAddedCard.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.BankCard

internal class CartFragmentSubscribeForObserversClosure31(private val receiver: CartFragment) :
    (BankCard) -> Unit {
    override fun invoke(p1: BankCard) {
        receiver.handleLastAddedCard(p1)
    }
}
