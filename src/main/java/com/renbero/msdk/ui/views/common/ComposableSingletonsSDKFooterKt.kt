package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable

/**
 * INTERNAL: Used by generated code.
 */
internal object `ComposableSingletons$SDKFooterKt` {
    // Preview content: footer with default arguments
    internal val lambda_1: @Composable () -> Unit =
        {
            SDKFooter()
        }
}
