/*
 * Screen states of a payment. Only FAILED carries data, an optional cause, so it alone is a class.
 */
package kz.jalsavo.android.ioka.presentation.flows.common

/**
 * Where a payment or card saving stands, as its screen shows it.
 */
sealed class PaymentState {
    object DEFAULT : PaymentState()
    object LOADING : PaymentState()
    object SUCCESS : PaymentState()
    class FAILED(val cause: String?) : PaymentState()
}
