/*
 * Callback for cardholder name edits: it records the validity in a Compose state, copies the name
 * and validity onto the shared card payment method, then clears the stored scan result.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class CardHolderChangeHandler(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isCardHolderValid: MutableState<Boolean>,
    private val scanningResult: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(name: String, valid: Boolean) {
        isCardHolderValid.value = valid
        method.cardHolder = name
        method.isValidCardHolder = valid
        // A hand edit replaces whatever the last scan filled in, so the stored result is dropped.
        scanningResult.value = null
    }
}
