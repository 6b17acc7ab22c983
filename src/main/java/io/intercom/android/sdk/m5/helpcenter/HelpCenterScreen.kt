/*
 * Shows the help center inside a Scaffold after swapping LocalContext for the view model's
 * localized context, so all text below resolves through it. HelpCenterScreen creates one nav
 * controller and passes it to the closure objects that build the top bar and the content.
 * HelpCenterNavGraph maps three routes to the collection and section list screens. It hands them
 * the nav controller so they can move between routes.
 */
package io.intercom.android.sdk.m5.helpcenter

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel
import io.intercom.android.sdk.m5.isConversationalMessengerEnabled

@Composable
internal fun HelpCenterScreen(
    viewModel: HelpCenterViewModel,
    collectionIds: List<String>,
    onCloseClick: () -> Unit,
    wasLaunchedFromConversationalMessenger: Boolean = false,
    topBarBackgroundColor: Color? = null,
) {
    // Without an explicit color, the top bar is white only in the conversational messenger.
    val backgroundColor = topBarBackgroundColor
        ?: if (isConversationalMessengerEnabled()) Color.White else null
    // Read outside the provider so that the context being localized is the caller's own, not an
    // already localized one.
    val localContext = LocalContext.current

    CompositionLocalProvider(LocalContext provides viewModel.localizedContext(localContext)) {
        // Remembered inside the provider, so it survives recomposition; the top bar and the
        // content share this one instance.
        val navController = rememberNavController()

        val context = LocalContext.current
        // Held as State, so the top bar recomposes whenever the destination changes.
        val currentBackStackEntry = navController.currentBackStackEntryAsState()
        Scaffold(
            topBar = HelpCenterScreenHelpCenterScreenClosure1x1(
                backgroundColor,
                wasLaunchedFromConversationalMessenger,
                currentBackStackEntry,
                viewModel,
                navController,
                onCloseClick,
                context,
            ),
            content = HelpCenterScreenHelpCenterScreenClosure1x2(
                collectionIds,
                viewModel,
                navController,
            ),
        )
    }
}

@Composable
internal fun HelpCenterNavGraph(
    viewModel: HelpCenterViewModel,
    navController: NavHostController,
    startDestination: String,
    collectionIds: List<String>,
) {
    // Captured once here; both section-list routes pass it, with the view model, to their first
    // closure.
    val context = LocalContext.current

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        composable(route = "COLLECTIONS") {
            HelpCenterCollectionListScreen(
                viewModel,
                collectionIds,
                HelpCenterScreenHelpCenterNavGraphClosure1x1x1(navController),
                HelpCenterScreenHelpCenterNavGraphClosure1x1x2(navController),
            )
        }

        // The id comes from the route's arguments; if it is missing, an empty string is passed on
        // unchanged.
        composable(
            route = "COLLECTION/{id}",
            arguments = listOf(
                navArgument("id", HelpCenterScreenHelpCenterNavGraphClosure1x2),
            ),
        ) { entry ->
            HelpCenterSectionListScreen(
                viewModel,
                entry.arguments?.getString("id") ?: "",
                HelpCenterScreenHelpCenterNavGraphClosure1x3x1(viewModel, context),
                HelpCenterScreenHelpCenterNavGraphClosure1x3x2(navController),
            )
        }

        // This route takes no argument and uses the first given id. first() throws
        // NoSuchElementException on an empty list, so reaching this route needs at least one id.
        composable(route = "COLLECTION") {
            val collectionId = collectionIds.first()

            HelpCenterSectionListScreen(
                viewModel,
                collectionId,
                HelpCenterScreenHelpCenterNavGraphClosure1x4x1(viewModel, context),
                HelpCenterScreenHelpCenterNavGraphClosure1x4x2(navController),
            )
        }
    }
}
