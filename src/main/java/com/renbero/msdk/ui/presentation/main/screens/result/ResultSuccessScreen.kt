/*
 * Shows the successful result in the same way as the decline screen: the payment from the main
 * view model is required, back closes with it, and the action type selects the content, with
 * Tokenize getting a separate view that has no onCancel.
 */
package com.renbero.msdk.ui.presentation.main.screens.result

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.presentation.main.screens.result.views.success.ResultSuccessContent
import com.renbero.msdk.ui.presentation.main.screens.result.views.success.ResultSuccessTokenizeContent

@Composable
fun ResultSuccessScreen(
    actionType: SDKActionType,
    onClose: (payment: Payment) -> Unit,
    onCancel: () -> Unit,
    onError: (error: ErrorResult, autoClose: Boolean) -> Unit,
) {
    val mainViewModel = LocalMainViewModel.current
    // A missing payment raises IllegalStateException at composition time rather than showing an
    // empty result.
    val payment = mainViewModel.payment ?: throw IllegalStateException("Not found payment in State")

    // Enabled unconditionally, so back on this screen goes to onClose with the payment instead of
    // the default back behaviour.
    BackHandler(true) { onClose(payment) }

    // Other action types reach the empty else branch and show nothing.
    when (actionType) {
        SDKActionType.Sale, SDKActionType.Auth, SDKActionType.Verify -> {
            ResultSuccessContent(
                actionType = actionType,
                onClose = onClose,
                onCancel = onCancel,
                onError = onError,
            )
        }

        SDKActionType.Tokenize -> {
            ResultSuccessTokenizeContent(
                onClose = onClose,
                onError = onError,
            )
        }

        else -> {}
    }
}
