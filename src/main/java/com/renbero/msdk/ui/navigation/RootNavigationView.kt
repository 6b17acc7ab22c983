/*
 * Hosts the SDK's top-level Compose navigation graph, starting at the init route with transitions
 * disabled. Each route emitted by the given Navigator's shared flow is navigated to after clearing
 * focus. The init screen gets that root navigator, while the three other destinations share a
 * separate remembered Navigator.
 */
package com.renbero.msdk.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renbero.msdk.ui.PaymentDelegate
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.init.InitScreen
import com.renbero.msdk.ui.presentation.main.MainScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun RootNavigationView(
    actionType: SDKActionType,
    navigator: Navigator,
    delegate: PaymentDelegate,
    onCancel: () -> Unit,
    onError: (ErrorResult, Boolean) -> Unit
) {
    val navController = rememberNavController()
    val focusManager = LocalFocusManager.current
    // One instance survives recomposition and is shared by the Main, Restore and RestoreAps
    // destinations.
    val mainScreenNavigator = remember {
        Navigator()
    }
    // The constant key starts collection once on entering composition; it is cancelled when this
    // composable leaves.
    LaunchedEffect(key1 = "rootNavigation") {
        navigator.sharedFlow.onEach {
            // Clearing focus first keeps a focused field on the old screen from holding focus
            // after navigation.
            focusManager.clearFocus()
            navController.navigate(it.path)
        }.launchIn(this)
    }

    NavHost(navController = navController, startDestination = Route.Init.path, builder = {
        composable(Route.Init.path) {
            InitScreen(actionType, navigator, onCancel, onError)
        }

        composable(Route.Main.path) {
            MainScreen(Route.PaymentMethods, actionType, mainScreenNavigator, delegate, onError, onCancel)
        }

        composable(Route.Restore.path) {
            // Same screen as Main, but its inner start route is Loading instead of PaymentMethods.
            MainScreen(Route.Loading, actionType, mainScreenNavigator, delegate, onError, onCancel)
        }

        composable(Route.RestoreAps.path) {
            RestoreApsScreen(actionType, mainScreenNavigator, delegate, onError, onCancel)
        }
    }, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None })
}
