/*
 * Final payment outcome: either success, or decline carrying an optional message and a try-again
 * flag.
 */
package com.renbero.msdk.ui.presentation.main

sealed class FinalPaymentState {
    class Decline(val paymentMessage: String?, val isTryAgain: Boolean) : FinalPaymentState()

    object Success : FinalPaymentState()
}
