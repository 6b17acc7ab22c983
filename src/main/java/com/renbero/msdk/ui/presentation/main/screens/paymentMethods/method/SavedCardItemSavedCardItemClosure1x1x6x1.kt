/*
 * Cancels the delete-card confirmation by clearing the shared dialog flag, leaving the saved card
 * untouched.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState

/**
 * Closes the delete-card dialog.
 */
internal class SavedCardItemSavedCardItemClosure1x1x6x1(
    private val deleteCardAlertDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteCardAlertDialogState.value = false
    }
}
