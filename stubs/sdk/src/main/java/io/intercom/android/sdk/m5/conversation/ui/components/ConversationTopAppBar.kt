// Stand-in for the support-chat SDK's conversation top bar (not served): a plain bar with back and the title.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState
import io.intercom.android.sdk.m5.conversation.utils.BoundState

@Composable
internal fun ConversationTopAppBar(
    boundState: BoundState,
    uiState: TopAppBarUiState,
    onBackClick: () -> Unit,
    onTitleClicked: () -> Unit,
    navigateToTicketDetail: () -> Unit,
    navigateToHelpCenter: (Color) -> Unit,
    onMenuClicked: (HeaderMenuItem, Color) -> Unit,
    trackMetric: (MetricData) -> Unit,
) {
    TopAppBar(
        title = { Text(uiState.title, Modifier.clickable(onClick = onTitleClicked)) },
        navigationIcon = { TextButton(onClick = onBackClick) { Text("Back") } },
        actions = `ConversationTopAppBarLambda1`,
    )
}
