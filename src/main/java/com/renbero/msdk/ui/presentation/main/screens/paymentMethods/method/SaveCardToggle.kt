/*
 * Click handler that flips a Compose boolean state and copies the new value to the method's
 * saveCard flag.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class SaveCardToggle(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val savedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        savedState.value = !savedState.value
        // Reads the state after the flip, so saveCard matches the toggled value.
        method.saveCard = savedState.value
    }
}
