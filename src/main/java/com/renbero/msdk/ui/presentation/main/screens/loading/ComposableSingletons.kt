/*
 * Provides a composable content lambda for AnimatedVisibility that ignores its scope receiver and
 * draws the Loading view.
 */
package com.renbero.msdk.ui.presentation.main.screens.loading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renbero.msdk.ui.views.loading.Loading

/**
 * Because this is an object, lambda_1 is built once, on first access, and every caller gets the
 * same lambda.
 */
object `ComposableSingletons$LoadingScreenKt` {

    // Shows the loading indicator with all default parameters inside AnimatedVisibility
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
        composableLambdaInstance(108091447, false, @Composable { _: AnimatedVisibilityScope ->
            Loading()
        }) as @Composable AnimatedVisibilityScope.() -> Unit

}
