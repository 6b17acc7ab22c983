/*
 * Supplies two fixed PayButton setups with the same label, amount and currency and an empty click
 * handler, one enabled and one disabled.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PayButtonKt` {
    internal val lambda_1: @Composable () -> Unit = {
        PayButton(
            isEnabled = true,
            payLabel = "Pay",
            amount = "100.00",
            currency = "USD",
            onClick = {}
        )
    }

    /**
     * Differs from lambda_1 only in isEnabled, giving the disabled state.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PayButton(
            isEnabled = false,
            payLabel = "Pay",
            amount = "100.00",
            currency = "USD",
            onClick = {}
        )
    }

}
