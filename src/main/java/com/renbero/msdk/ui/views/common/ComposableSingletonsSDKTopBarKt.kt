package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable

/**
 * INTERNAL: Used by generated code.
 */
internal object `ComposableSingletons$SDKTopBarKt` {
    // Preview content: top bar with a back action
    internal val lambda_1: @Composable () -> Unit =
        {
            SDKTopBar(
                text = "Payment Methods",
                onBackPressed = { }
            )
        }

    // Preview content: top bar with a long title and both actions
    internal val lambda_2: @Composable () -> Unit =
        {
            SDKTopBar(
                text = "Very ver very Very ver very Very ver very Very ver very long title",
                onBackPressed = { }
            ) { }
        }
}
