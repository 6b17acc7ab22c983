/*
 * Callback for card number edits: it sets the validity state, copies the number and its validity
 * onto the shared card payment method, and clears the stored scan result.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class PanChangeHandler(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isPanValid: MutableState<Boolean>,
    private val scanningResult: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(pan: String, valid: Boolean) {
        isPanValid.value = valid
        method.pan = pan
        method.isValidPan = valid
        // Same reset as the expiry and cardholder handlers, since a typed number supersedes a
        // scanned one.
        scanningResult.value = null
    }
}
