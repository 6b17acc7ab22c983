package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable

import com.renbero.msdk.ui.views.button.PayButton

/**
 * INTERNAL: Used by generated code.
 */
internal object `ComposableSingletons$CustomButtonKt` {
    // Preview content: enabled pay button
    internal val lambda_1: @Composable () -> Unit =
        {
            PayButton(
                enabled = true,
                title = "Pay",
                amount = "100.00",
                currencyCode = "USD"
            ) { }
        }

    // Preview content: disabled pay button
    internal val lambda_2: @Composable () -> Unit =
        {
            PayButton(
                enabled = false,
                title = "Pay",
                amount = "100.00",
                currencyCode = "USD"
            ) { }
        }
}
