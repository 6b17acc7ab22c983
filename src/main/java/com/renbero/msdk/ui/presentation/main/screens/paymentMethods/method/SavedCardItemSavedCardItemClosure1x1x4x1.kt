/*
 * Sets the shared dialog flag to true to show the delete-card confirmation; the confirm and cancel
 * handlers reset it to false.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState

/**
 * Opens the delete-card alert dialog.
 */
internal class SavedCardItemSavedCardItemClosure1x1x4x1(
    private val deleteCardAlertDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteCardAlertDialogState.value = true
    }
}
