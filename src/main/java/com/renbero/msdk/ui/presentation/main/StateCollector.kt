/*
 * Builds the suspend lambda that maps each main state to at most one route, and navigates only
 * when that route differs from navException.lastRoute, so repeated states cause no new navigation.
 * reportedError lives in the closure and is shared by every state given to the same lambda.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.navigation.Route

/**
 * Turns each main state into the route that shows it; a new error goes to onError instead.
 * The error stays in later states, so only an error not seen before is reported.
 */
internal fun stateCollector(
    onError: (ErrorResult, Boolean) -> Unit,
    navException: Navigator,
    paymentMethodsViewModel: PaymentMethodsViewModel,
    paymentOptions: SDKPaymentOptions,
    paymentMethods: List<PaymentMethod>,
    cardAccounts: List<SavedAccount>,
    mainViewModel: MainViewModel,
    delegate: PaymentDelegate,
): suspend (MainScreenState) -> Unit {
    var reportedError: ErrorResult? = null
    return { state ->
        val route = when {
            // The checks run in priority order, and a final view beats everything else. Customer
            // fields show only when loading is not true, so a state with fields and isLoading true
            // routes to Loading.
            state.finalView is FinalPaymentState.Success -> Route.SuccessResult
            state.finalView is FinalPaymentState.Decline -> Route.DeclineResult
            state.threeDSecurePageState != null -> Route.ThreeDSecurePage
            state.apsPageState != null -> Route.ApsPage
            state.clarificationFields.isNotEmpty() -> Route.ClarificationFields
            state.customerFields.isNotEmpty() && state.isLoading != true -> Route.CustomerFields
            state.isReset == true -> Route.PaymentMethods
            state.isLoading == true -> Route.Loading
            else -> null
        }
        val error = state.error
        // Compares by identity: a new ErrorResult with the same code and message is reported
        // again. In a round where an error is reported, no navigation happens.
        if (error != null && error !== reportedError) {
            reportedError = error
            onError(error, true)
        } else if (route != null && route != navException.lastRoute) {
            navException.navigateTo(route)
        }
    }
}
