/*
 * Handles each CVV change for a saved card: the validity flag goes into observable Compose state,
 * while the CVV text and the same flag are stored on the shared method object.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates saved-card CVV and its validity.
 */
internal class SavedCardItemSavedCardItemClosure1x1x1x2(
    private val method: UIPaymentMethod.UISavedCardPayPaymentMethod,
    private val isCvvValidState: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(
        value: String,
        isValid: Boolean
    ) {
        isCvvValidState.value = isValid
        method.cvv = value
        method.isValidCvv = isValid
    }
}
