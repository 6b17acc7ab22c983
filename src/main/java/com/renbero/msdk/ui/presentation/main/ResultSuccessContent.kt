/*
 * Acts as a navigation destination body for a successful outcome, drawing ResultSuccessScreen. Its
 * close action is a CompleteWithSuccess bound to the delegate, so closing the screen reports the
 * Payment to PaymentDelegate.onCompleteWithSuccess, while the cancel and error callbacks pass
 * straight through.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.screens.result.ResultSuccessScreen

internal class ResultSuccessContent(
    private val actionType: SDKActionType,
    private val onCancel: () -> Unit,
    private val onError: (ErrorResult, Boolean) -> Unit,
    private val dirty: Int,
    private val delegate: PaymentDelegate,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        ResultSuccessScreen(
            actionType = actionType,
            onClose = CompleteWithSuccess(delegate = delegate),
            onCancel = onCancel,
            onError = onError
        )
    }
}
