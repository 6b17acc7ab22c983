/*
 * Handles each expiry edit for a new card: the validity flag goes to a Compose state, the expiry
 * and flag go to the method object, and the stored scan result is dropped.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates expiry, validity, and clears scanning result.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x5(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isExpiryValidState: MutableState<Boolean>,
    private val scanningResultState: MutableState<CardScanningActivityContract.Result?>
) : (String, Boolean) -> Unit {
    override fun invoke(
        expiry: String,
        isValid: Boolean
    ) {
        isExpiryValidState.value = isValid
        // The expiry text is stored exactly as received; validity comes only from the caller's
        // isValid.
        method.expiry = expiry
        method.isValidExpiry = isValid
        scanningResultState.value = null
    }
}
