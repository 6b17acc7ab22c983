/*
 * Accessibility helper that sets a node's state description to one of two given strings, chosen by
 * the current value of a boolean Compose state.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

internal class StateDescriptionUpdater(
    private val checkedStateContentDescription: String,
    private val notCheckedStateContentDescription: String,
    private val savedState: MutableState<Boolean>
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The text is read from the state each time this runs, e.g. true yields the checked
        // description, false the other.
        semantics.stateDescription = (
            if (savedState.value) {
                checkedStateContentDescription
            } else {
                notCheckedStateContentDescription
            }
        )
    }
}
