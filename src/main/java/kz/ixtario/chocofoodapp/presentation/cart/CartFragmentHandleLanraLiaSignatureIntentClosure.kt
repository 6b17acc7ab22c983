package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kz.lanralia.msdk.ui.LanraLiaActionType
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentOptions

/**
 * Configures LanraLia options for a verify action that carries the captured payment info.
 */
internal class CartFragmentHandleLanraLiaSignatureIntentClosure(val info: LanraLiaPaymentInfo) :
    Lambda<Unit>(1), Function1<LanraLiaPaymentOptions, Unit> {
    override fun invoke(options: LanraLiaPaymentOptions) {
        // Both fields are set on every call, so reusing one options object always ends with this
        // info and Verify.
        options.paymentInfo = info
        options.actionType = LanraLiaActionType.Verify
    }
}
