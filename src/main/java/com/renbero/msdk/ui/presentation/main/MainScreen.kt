/*
 * Hosts the payment flow's screen graph and drives its navigation from two sources: routes pushed
 * through the navigator's shared flow, and main view model states handled by stateCollector.
 * MainScreen builds a NavHost whose first screen is the navigator's last route when one exists,
 * else the given start route. setupStateListener pulls view models, session lists and options from
 * composition locals and starts one state collection. Each screen gets the action type and
 * callbacks for cancel, error and, on result screens, completion through the delegate.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localMsdkSession
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.navigation.Route
import com.renbero.msdk.ui.presentation.main.screens.aps.ApsScreen
import com.renbero.msdk.ui.presentation.main.screens.clarificationFields.ClarificationFieldsScreen
import com.renbero.msdk.ui.presentation.main.screens.customerFields.CustomerFieldsScreen
import com.renbero.msdk.ui.presentation.main.screens.loading.LoadingScreen
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.PaymentMethodsScreen
import com.renbero.msdk.ui.presentation.main.screens.result.ResultDeclineScreen
import com.renbero.msdk.ui.presentation.main.screens.result.ResultSuccessScreen
import com.renbero.msdk.ui.presentation.main.screens.threeDSecure.ThreeDSecureScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun MainScreen(
    startRoute: Route,
    actionType: SDKActionType,
    mainScreenNavigator: Navigator,
    delegate: PaymentDelegate,
    onError: (ErrorResult, Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    // Read once per composition and used only to choose the NavHost start destination below.
    val lastRoute = mainScreenNavigator.lastRoute
    val navController = rememberNavController()
    val focusManager = LocalFocusManager.current
    // Navigate to every route emitted by the navigator, dropping focus first
    LaunchedEffect("mainScreenNavigation") {
        // launchIn(this) ties the collection to the effect's scope, so it stops when MainScreen
        // leaves composition; the constant key keeps recomposition from starting a second
        // collector.
        mainScreenNavigator.sharedFlow.onEach {
            // Focus is cleared before navigating so that a field on the outgoing screen does not
            // keep focus after it is replaced.
            focusManager.clearFocus()
            navController.navigate(it.path)
        }.launchIn(this)
    }
    setupStateListener(
        mainScreenNavigator = mainScreenNavigator,
        delegate = delegate,
        onError = onError
    )
    // Transitions are set to None both ways, so route changes swap screens with no animation.
    NavHost(
        navController = navController,
        startDestination = lastRoute?.path ?: startRoute.path,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        // CustomerFields is the only destination here that receives the navigator itself; the
        // others get only callbacks.
        composable(route = Route.CustomerFields.path) {
            CustomerFieldsScreen(
                actionType = actionType,
                onCancel = onCancel,
                navigator = mainScreenNavigator
            )
        }
        composable(route = Route.ClarificationFields.path) {
            ClarificationFieldsScreen(
                actionType = actionType,
                onCancel = onCancel,
            )
        }
        composable(route = Route.ThreeDSecurePage.path) {
            ThreeDSecureScreen(onCancel = onCancel)
        }
        composable(route = Route.ApsPage.path) {
            ApsScreen(onCancel = onCancel)
        }
        // The success and decline screens are the only ones handed the delegate, wrapped by
        // CompleteWithSuccess or CompleteWithDecline, as their close action.
        composable(route = Route.SuccessResult.path) {
            ResultSuccessScreen(
                actionType = actionType,
                onClose = CompleteWithSuccess(delegate),
                onCancel = onCancel,
                onError = onError,
            )
        }
        composable(route = Route.DeclineResult.path) {
            ResultDeclineScreen(
                actionType = actionType,
                onClose = CompleteWithDecline(delegate),
                onCancel = onCancel,
                onError = onError,
            )
        }
        composable(route = Route.Loading.path) { LoadingScreen(onCancel = onCancel) }
        composable(route = Route.PaymentMethods.path) {
            PaymentMethodsScreen(
                actionType = actionType,
                onCancel = onCancel,
                onError = onError,
            )
        }
    }
}

@Composable
private fun setupStateListener(
    mainScreenNavigator: Navigator,
    delegate: PaymentDelegate,
    onError: (ErrorResult, Boolean) -> Unit
) {
    val mainViewModel: MainViewModel = localMainViewModel.current
    val paymentMethodsViewModel: PaymentMethodsViewModel = localPaymentMethodsViewModel.current
    // A null list from the session becomes an empty list, so stateCollector always receives
    // non-null payment methods and saved accounts.
    val paymentMethods = localMsdkSession.current.getPaymentMethods() ?: listOf()
    val savedAccounts = localMsdkSession.current.getSavedAccounts() ?: listOf()
    val paymentOptions = localPaymentOptions.current
    // Keyed on Unit, this starts once, so the collector keeps the view models, lists and options
    // read on the first composition even if those locals change later.
    LaunchedEffect(Unit) {
        // stateCollector builds the per-state handler, and the navigator is passed in as its
        // navException argument; collect() suspends until the effect is cancelled.
        mainViewModel.state.onEach(
            stateCollector(
                onError = onError,
                navException = mainScreenNavigator,
                paymentMethodsViewModel = paymentMethodsViewModel,
                paymentOptions = paymentOptions,
                paymentMethods = paymentMethods,
                cardAccounts = savedAccounts,
                mainViewModel = mainViewModel,
                delegate = delegate,
            )
        ).collect()
    }
}
