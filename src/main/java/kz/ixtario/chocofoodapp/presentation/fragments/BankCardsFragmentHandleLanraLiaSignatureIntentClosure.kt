package kz.ixtario.chocofoodapp.presentation.fragments

import kz.lanralia.msdk.ui.LanraLiaActionType
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentOptions

/**
 * Fills LanraLia options with the received payment info and sets the action to Verify instead of a
 * charge.
 */
internal class BankCardsFragmentHandleLanraLiaSignatureIntentClosure(
    private val info: LanraLiaPaymentInfo,
) : (LanraLiaPaymentOptions) -> Unit {
    override fun invoke(options: LanraLiaPaymentOptions) {
        options.paymentInfo = info
        options.actionType = LanraLiaActionType.Verify
    }
}
