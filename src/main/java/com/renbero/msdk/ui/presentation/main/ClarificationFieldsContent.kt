/*
 * Acts as a navigation destination body for the clarification fields step, drawing
 * ClarificationFieldsScreen with the action type and cancel callback fixed at construction.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.clarificationFields.ClarificationFieldsScreen

internal class ClarificationFieldsContent(
    private val actionType: SDKActionType,
    private val onCancel: () -> Unit,
    private val dirty: Int,
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // The fields are read-only, so changing the action type or cancel callback means building
        // a new instance.
        ClarificationFieldsScreen(
            actionType = actionType,
            onCancel = onCancel
        )
    }
}
