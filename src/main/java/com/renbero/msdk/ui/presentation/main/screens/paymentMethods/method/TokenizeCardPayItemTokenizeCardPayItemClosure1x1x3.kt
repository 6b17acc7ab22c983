/*
 * Handles each PAN edit for a new card: validity goes to an observable Compose state, the PAN and
 * its flag go to the method object, and then the scan result is cleared.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates PAN, validity, and clears scanning result.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x3(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isPanValidState: MutableState<Boolean>,
    private val scanningResultState: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(
        pan: String,
        isValid: Boolean
    ) {
        isPanValidState.value = isValid
        method.pan = pan
        method.isValidPan = isValid
        // Setting this to null means a manual edit drops the stored scanner result.
        scanningResultState.value = null
    }
}
