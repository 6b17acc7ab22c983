package kz.ixtario.chocofoodapp.presentation.fragments

import kz.lanralia.msdk.ui.LanraLiaPaymentInfo

/**
 * Delivers each emitted LanraLia payment info to the fragment's signature handler.
 */
internal class BankCardsFragmentSubscribeToObserversClosure5(
    private val fragment: BankCardsFragment,
) : (LanraLiaPaymentInfo) -> Unit {
    override fun invoke(info: LanraLiaPaymentInfo) {
        fragment.handleLanraLiaSignature(info)
    }
}
