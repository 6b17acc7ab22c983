/*
 * Acts as a navigation destination body for the 3-D Secure step: a composable function object that
 * draws ThreeDSecureScreen.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.presentation.main.screens.threeDSecure.ThreeDSecureScreen

internal class ThreeDSecureContent(
    private val onCancel: () -> Unit,
    private val dirty: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // Only the cancel callback from construction reaches the screen.
        ThreeDSecureScreen(onCancel = onCancel)
    }
}
