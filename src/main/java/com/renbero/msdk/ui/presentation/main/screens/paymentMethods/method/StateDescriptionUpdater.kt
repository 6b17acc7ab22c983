package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setStateDescription

internal class StateDescriptionUpdater(
    private val checkedStateContentDescription: String,
    private val notCheckedStateContentDescription: String,
    private val savedState: MutableState<Boolean>
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Screen readers get the checked or unchecked description that matches the save-card state at
     * the time the semantics are built.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setStateDescription(
            if (getSavedState(savedState)) {
                checkedStateContentDescription
            } else {
                notCheckedStateContentDescription
            }
        )
    }
}
