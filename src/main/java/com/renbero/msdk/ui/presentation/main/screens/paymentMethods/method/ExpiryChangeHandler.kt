/*
 * Callback for expiry edits: it records validity in a Compose state and copies the expiry text and
 * validity onto the shared card payment method.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class ExpiryChangeHandler(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isExpiryValid: MutableState<Boolean>,
    private val scanningResult: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(expiry: String, valid: Boolean) {
        isExpiryValid.value = valid
        method.expiry = expiry
        method.isValidExpiry = valid
        // Clearing the scan result after a hand edit keeps an earlier scan from standing for what
        // the user has now typed.
        scanningResult.value = null
    }
}
