/*
 * Acts as a navigation destination body for a declined outcome, drawing ResultDeclineScreen. Its
 * close action is a CompleteWithDecline bound to the delegate, so closing the screen reports the
 * Payment to PaymentDelegate.onCompleteWithDecline, while the cancel and error callbacks pass
 * straight through.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.screens.result.ResultDeclineScreen

internal class ResultDeclineContent(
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
        ResultDeclineScreen(
            actionType = actionType,
            onClose = CompleteWithDecline(delegate = delegate),
            onCancel = onCancel,
            onError = onError
        )
    }
}
