package kz.ixtario.chocofoodapp.presentation.cart

import kz.lanralia.msdk.ui.LanraLiaActionType
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentOptions

/**
 * Configures LanraLia options for a verify action that carries the captured payment info.
 */
internal class CartFragmentHandleLanraLiaSignatureIntentClosure(val info: LanraLiaPaymentInfo) :
    (LanraLiaPaymentOptions) -> Unit {
    override fun invoke(options: LanraLiaPaymentOptions) {
        // Both fields are set on every call, so reusing one options object always ends with this
        // info and Verify.
        options.paymentInfo = info
        options.actionType = LanraLiaActionType.Verify
    }
}
