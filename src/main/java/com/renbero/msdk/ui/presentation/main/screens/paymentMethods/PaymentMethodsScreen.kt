/*
 * Shows the payment method selection screen. It reads the main view model, the payment methods
 * view model and the payment options from composition locals. It narrows the method list by token,
 * action type and retry state. The list is recomputed whenever the collected state changes. System
 * back and the toolbar back button both call onCancel.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalPaymentMethodsViewModel
import com.renbero.msdk.ui.LocalPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverview
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold

@Composable
internal fun PaymentMethodsScreen(
    actionType: SDKActionType,
    onCancel: () -> Unit,
    onError: (err: ErrorResult, tryAgain: Boolean) -> Unit,
) {
    val mainViewModel = LocalMainViewModel.current
    val viewModel = LocalPaymentMethodsViewModel.current
    // A missing retry flag counts as no retry.
    val tryAgain = mainViewModel.lastState.isTryAgain ?: false
    val options = LocalPaymentOptions.current
    val hasToken = options.paymentInfo.token != null
    val tokenize = actionType == SDKActionType.Tokenize
    val state by viewModel.state.collectAsState()
    // The state must already hold the method list when this screen composes, or composition
    // throws.
    val paymentMethods = state.paymentMethods
        ?: throw IllegalStateException("Not found paymentMethods in State")

    // A token limits the list to saved cards; a retry keeps only the method of the current payment
    val filteredPayMethods = when {
        // The branches are checked in order, so a token wins over tokenize and retry; for example,
        // a Tokenize action with a token still shows every saved card.
        hasToken -> paymentMethods.filter { it is UIPaymentMethod.UISavedCardPayPaymentMethod }
        // first() throws if the list is empty.
        tokenize -> listOf(paymentMethods.first())
        tryAgain -> paymentMethods.filter { it.paymentMethod.code == mainViewModel.payment?.method }
        else -> paymentMethods
    }

    BackHandler(
        enabled = true,
        onBack = onCancel,
    )

    // Sale and Auth share one title key, while Tokenize and Verify reuse button text keys.
    val title = when (actionType) {
        SDKActionType.Sale -> getStringOverride("title_payment_methods")
        SDKActionType.Auth -> getStringOverride("title_payment_methods")
        SDKActionType.Tokenize -> getStringOverride("button_tokenize")
        SDKActionType.Verify -> getStringOverride("button_authorize")
    }

    SDKScaffold(
        title = title,
        onBackClick = onCancel,
    ) {
        // Tokenize hides the payment overview.
        if (!tokenize) ExpandablePaymentOverview(actionType, true)
        Spacer(Modifier.size(16.dp))
        PaymentMethodList(
            actionType = actionType,
            paymentMethods = filteredPayMethods
        )
        Spacer(modifier = Modifier.size(6.dp))
        SDKFooter()
        Spacer(modifier = Modifier.size(25.dp))
    }
}
