package kz.ixtario.chocofoodapp.presentation.cart

import kz.lanralia.msdk.ui.LanraLiaPaymentInfo

/**
 * Forwards the payment info object from the LanraLia SDK unchanged.
 */
internal class CartFragmentSubscribeForObserversClosure32(private val receiver: CartFragment) :
    (LanraLiaPaymentInfo) -> Unit {
    override fun invoke(p1: LanraLiaPaymentInfo) {
        receiver.handleLanraLiaSignature(p1)
    }
}
