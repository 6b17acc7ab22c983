/*
 * Callback for CVV edits that records validity in a Compose state and copies the CVV and its
 * validity onto the shared card payment method; the scan result is left untouched.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class CvvChangeHandler(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isCvvValid: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(cvv: String, valid: Boolean) {
        isCvvValid.value = valid
        method.cvv = cvv
        method.isValidCvv = valid
    }
}
