/*
 * Acts as a navigation destination body: a composable function object, built with a cancel
 * callback, that draws LoadingScreen.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.presentation.main.screens.loading.LoadingScreen

internal class LoadingContent(
    private val onCancel: () -> Unit,
    private val dirty: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // The cancel callback is the only value handed to the screen.
        LoadingScreen(onCancel = onCancel)
    }
}
