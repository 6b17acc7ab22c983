// Stand-in for the support-chat SDK's help center lambdas (not served): its top bar and content, and the list clicks of its routes.
package io.intercom.android.sdk.m5.helpcenter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel
import io.intercom.android.sdk.ui.theme.IntercomTheme

internal class HelpCenterScreenHelpCenterScreenClosure1x1(
    private val backgroundColor: Color?,
    private val wasLaunchedFromConversationalMessenger: Boolean,
    private val currentBackStackEntry: State<NavBackStackEntry?>,
    private val viewModel: HelpCenterViewModel,
    private val navController: NavHostController,
    private val onCloseClick: () -> Unit,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.background(backgroundColor ?: IntercomTheme.colors.header)) {
            TextButton(onClick = onCloseClick) { Text("Close") }
            TextButton(onClick = HelpCenterScreenHelpCenterScreenClosure1x1x2(context, wasLaunchedFromConversationalMessenger)) {
                Text("Search")
            }
        }
    }
}

internal class HelpCenterScreenHelpCenterScreenClosure1x2(
    private val collectionIds: List<String>,
    private val viewModel: HelpCenterViewModel,
    private val navController: NavHostController,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // one collection opens on its own page ("COLLECTION" needs at least one id)
        HelpCenterNavGraph(viewModel, navController, if (collectionIds.size == 1) "COLLECTION" else "COLLECTIONS", collectionIds)
    }
}

/** Opens a collection from the collection list. */
internal class HelpCenterScreenHelpCenterNavGraphClosure1x1x1(private val navController: NavHostController) :
    (String) -> Unit by { navController.navigate("COLLECTION/$it") }

internal class HelpCenterScreenHelpCenterNavGraphClosure1x1x2(private val navController: NavHostController) :
    () -> Unit by { navController.navigateUp() }

internal object HelpCenterScreenHelpCenterNavGraphClosure1x2 : (NavArgumentBuilder) -> Unit by { it.type = NavType.StringType }

/** An article click: the article screen is not in the tree, so it opens nothing. */
internal class HelpCenterScreenHelpCenterNavGraphClosure1x3x1(private val viewModel: HelpCenterViewModel, private val context: Context) :
    (String) -> Unit by { }

internal class HelpCenterScreenHelpCenterNavGraphClosure1x3x2(private val navController: NavHostController) :
    () -> Unit by { navController.navigateUp() }

/** An article click: the article screen is not in the tree, so it opens nothing. */
internal class HelpCenterScreenHelpCenterNavGraphClosure1x4x1(private val viewModel: HelpCenterViewModel, private val context: Context) :
    (String) -> Unit by { }

internal class HelpCenterScreenHelpCenterNavGraphClosure1x4x2(private val navController: NavHostController) :
    () -> Unit by { navController.navigateUp() }
