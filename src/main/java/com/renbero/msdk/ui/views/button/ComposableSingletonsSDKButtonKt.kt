/*
 * Supplies two fixed SDKButton setups that share one label and an empty click handler, one enabled
 * and one disabled.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SDKButtonKt` {
    internal val lambda_1: @Composable () -> Unit = {
        SDKButton(
            label = "Some text",
            isEnabled = true,
            onClick = {}
        )
    }

    /**
     * Same as lambda_1, but disabled.
     */
    internal val lambda_2: @Composable () -> Unit = {
        SDKButton(
            label = "Some text",
            isEnabled = false,
            onClick = {}
        )
    }

}
