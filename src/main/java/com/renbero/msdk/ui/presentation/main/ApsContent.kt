/*
 * Acts as a navigation destination body: a composable function object that draws ApsScreen when
 * invoked.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.presentation.main.screens.aps.ApsScreen

internal class ApsContent(
    private val onCancel: () -> Unit,
    private val dirty: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // Only the cancel callback captured at construction reaches the screen.
        ApsScreen(onCancel = onCancel)
    }
}
