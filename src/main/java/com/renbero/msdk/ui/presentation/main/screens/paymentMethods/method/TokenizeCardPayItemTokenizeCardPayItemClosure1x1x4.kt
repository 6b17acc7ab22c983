/*
 * Handles each cardholder-name edit for a new card, writing the validity flag to a Compose state
 * and the name with its flag to the method object.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates cardholder name, validity, and clears scanning result.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x4(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isCardHolderValidState: MutableState<Boolean>,
    private val scanningResultState: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(
        cardHolder: String,
        isValid: Boolean
    ) {
        isCardHolderValidState.value = isValid
        method.cardHolder = cardHolder
        method.isValidCardHolder = isValid
        // The scan result is cleared on every edit, even one with unchanged text, so a stored scan
        // never outlives manual typing.
        scanningResultState.value = null
    }
}
