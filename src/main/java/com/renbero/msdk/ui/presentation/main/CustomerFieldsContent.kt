package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.presentation.main.screens.customerFields.CustomerFieldsScreen

/**
 * A composable lambda implementation that renders the [CustomerFieldsScreen].
 *
 * This class acts as a wrapper to pass all necessary configuration parameters
 * into the animated navigation host.
 *
 * @property actionType Defines the context of the operation.
 * @property onCancel Callback function triggered when the user cancels the flow.
 * @property dirty A bitmask used for recomposition control.
 * @property navigator The orchestrator for screen transitions within the MSDK.
 */
internal class CustomerFieldsContent(
    private val actionType: SDKActionType,
    private val onCancel: () -> Unit,
    private val dirty: Int,
    private val navigator: Navigator,
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The navigation host invokes this with its animation scope and back stack entry. The screen
     * is built from constructor values alone.
     */
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // The screen gets the navigator captured at construction and builds its own
        // NavigateToPaymentMethods from it.
        CustomerFieldsScreen(
            actionType = actionType,
            onCancel = onCancel,
            navigator = navigator
        )
    }
}
