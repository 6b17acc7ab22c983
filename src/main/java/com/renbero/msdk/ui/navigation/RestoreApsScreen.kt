package com.renbero.msdk.ui.navigation

import androidx.compose.runtime.Composable
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.MainScreen

/**
 * A restored payment of an alternative method: polled like any restored payment.
 */
@Composable
internal fun RestoreApsScreen(
    actionType: SDKActionType,
    mainScreenNavigator: Navigator,
    delegate: PaymentDelegate,
    onError: (ErrorResult, Boolean) -> Unit,
    onCancel: () -> Unit,
) = MainScreen(Route.Loading, actionType, mainScreenNavigator, delegate, onError, onCancel)
