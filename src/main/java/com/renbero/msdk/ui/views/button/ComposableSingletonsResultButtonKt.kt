/*
 * Supplies one fixed ResultButton with a set label and a click handler that does nothing.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ResultButtonKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ResultButton(
            text = "Return to app",
            onClick = {}
        )
    }

}
