/*
 * Starts the session's init call once, when the screen first composes, and routes the result. A
 * fresh session fills the payment methods list and goes to Main. A payment that is already running
 * is restored, and polling starts from Route.Restore. Failures are wrapped and passed to onError.
 * The loading screen shows the whole time, with cancel as its only way out.
 */
package com.renbero.msdk.ui.presentation.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.interactors.init.InitDelegate
import com.renbero.msdk.core.domain.interactors.init.InitRequest
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localMsdkSession
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.navigation.Route
import com.renbero.msdk.ui.presentation.main.screens.loading.LoadingScreen

/**
 * Opens the session on the gateway while the loading screen shows, then moves on to the payment
 * methods, or to the running payment the gateway already has.
 */
@Composable
internal fun InitScreen(
    actionType: SDKActionType,
    navigator: Navigator,
    onCancel: () -> Unit,
    onError: (ErrorResult, Boolean) -> Unit,
) {
    val session = localMsdkSession.current
    val options = localPaymentOptions.current
    val mainViewModel = localMainViewModel.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current

    // Keyed on a constant, so the init request runs once while the screen stays in composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        // The request is built only from the payment options supplied through localPaymentOptions.
        val request = InitRequest(options.paymentInfo, options.recurrentInfo, options.additionalFields)
        session.initInteractor.execute(request, object : InitDelegate {
            override fun onInitReceived(paymentMethods: List<PaymentMethod>, savedAccounts: List<SavedAccount>) {
                // The list must be filled before navigating, because the Main route reads it from
                // the payment methods view model.
                paymentMethodsViewModel.setPaymentMethods(paymentMethods, savedAccounts)
                navigator.navigateTo(Route.Main)
            }

            override fun onPaymentRestored(payment: Payment) {
                // This callback brings only the payment, so the methods and saved accounts are
                // read back from the session instead.
                paymentMethodsViewModel.setPaymentMethods(session.getPaymentMethods(), session.getSavedAccounts())
                // Starts polling and sends ShowLoading before the route changes, so the main view
                // model is already busy when Restore composes.
                mainViewModel.restorePayment()
                navigator.navigateTo(Route.Restore)
            }

            override fun onError(code: ErrorCode, message: String) {
                // Init failures are always reported with true as the second argument, the same as
                // stateCollector does with state errors.
                onError(ErrorResult(code, message), true)
            }
        })
    }
    // Drawn right away, while the effect above runs in the background.
    LoadingScreen(onCancel = onCancel)
}
