/*
 * Confirms deleting a saved card: it hides the confirmation dialog by clearing the shared flag,
 * then asks the payment-methods view model to delete this card.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Closes the delete-card dialog and deletes the saved card.
 */
internal class SavedCardItemSavedCardItemClosure1x1x5(
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val method: UIPaymentMethod.UISavedCardPayPaymentMethod,
    private val deleteCardAlertDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Clearing the flag first means the dialog closes even if deleteSavedCard throws.
        deleteCardAlertDialogState.value = false
        paymentMethodsViewModel.deleteSavedCard(method)
    }
}
