/*
 * Acts as a navigation destination body for payment method selection, drawing PaymentMethodsScreen
 * with the action type, cancel callback and error callback captured at construction.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.PaymentMethodsScreen

internal class PaymentMethodsContent(
    private val actionType: SDKActionType,
    private val onCancel: () -> Unit,
    private val onError: (ErrorResult, Boolean) -> Unit,
    private val dirty: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // The error callback takes an ErrorResult and a Boolean and is forwarded unchanged for the
        // screen to invoke.
        PaymentMethodsScreen(
            actionType = actionType,
            onCancel = onCancel,
            onError = onError
        )
    }
}
