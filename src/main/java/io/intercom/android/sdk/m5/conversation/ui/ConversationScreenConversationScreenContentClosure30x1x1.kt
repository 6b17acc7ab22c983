/*
 * Composable content that draws the conversation top app bar from captured screen state and
 * callbacks. Most callbacks pass straight through to ConversationTopAppBar, and only the title
 * click is wrapped. The wrapper acts only when the UI state is Content and its destination is
 * CONVERSATION. It then calls the caller's title handler and passes the keyboard controller,
 * shared scope, sheet flag and keyboard state to hideKeyboardAndShowBottomSheet.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.ConversationalMessengerDestination
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBar
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope

// dirty1 and dirty2 are the caller's Compose change flags; they are not needed in source form.
internal class ConversationScreenConversationScreenContentClosure30x1x1(
    private val boundState: BoundState,
    private val uiState: ConversationUiState,
    private val onBackClick: () -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val navigateToHelpCenter: (Color) -> Unit,
    private val onMenuClicked: (HeaderMenuItem, Color) -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    dirty1: Int,
    dirty2: Int,
    private val onTitleClicked: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
    private val keyboardAsStateDelegate: State<KeyboardState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The bar gets only the top app bar part of the UI state, while the full state is kept for
        // the title-click check.
        ConversationTopAppBar(
            boundState = boundState,
            uiState = uiState.topAppBarUiState,
            onBackClick = onBackClick,
            onTitleClicked = {
                if (uiState is ConversationUiState.Content && uiState.conversationalMessengerDestination == ConversationalMessengerDestination.CONVERSATION) {
                    // In any other case, such as a state that is not Content or a different
                    // destination, a title click does nothing, and onTitleClicked is not called
                    // either.
                    onTitleClicked()
                    // The title handler runs first and this step second, and the keyboard state
                    // delegate is passed on here rather than read in this class.
                    hideKeyboardAndShowBottomSheet(keyboardController, coroutineScope, openBottomSheet, keyboardAsStateDelegate)
                }
            },
            navigateToTicketDetail = navigateToTicketDetail,
            navigateToHelpCenter = navigateToHelpCenter,
            onMenuClicked = onMenuClicked,
            trackMetric = trackMetric,
        )
    }
}
