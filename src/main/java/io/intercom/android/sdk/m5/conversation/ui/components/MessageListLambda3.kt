/*
 * Composable preview content for a conversation with no message rows. It builds only a temporary
 * expectation notice, a team presence row and the badge row, then passes them to MessageList with
 * a no-op reply handler. The list is a fresh local that is rebuilt on every recomposition.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * The presence state matches the one in MessageListLambda1 except for its first argument, which is
 * Jordan instead of Test. The two previews therefore differ only in that value and in the message
 * rows.
 */
@Suppress("ktlint:standard:property-naming")
internal val `MessageListLambda3`: @Composable () -> Unit = {
    val intercomBadgeRowBackgroundUrl = "https://www.intercom.com"
    val messages = mutableListOf<ContentRow>()
    messages.add(ContentRow.TemporaryExpectationRow("Our response times are slower than usual. We’re working hard to get to your message"))
    val teamPresenceUiState = TeamPresenceUiState(
        "Jordan",
        listOf(Header.Expanded.Body(Header.Expanded.Style.CAPTION, "Active 15m ago")),
        OpenMessengerResponse.AvatarType.LAYERED_BUBBLES,
        listOf(
            AvatarWrapper(Avatar.create("", "S")),
            AvatarWrapper(Avatar.create("", "T")),
            AvatarWrapper(Avatar.create("", "U")),
        ),
        emptyList(),
        emptyList(),
        false,
    )
    messages.add(ContentRow.TeamPresenceRow(teamPresenceUiState))
    messages.add(ContentRow.IntercomBadgeRow(intercomBadgeRowBackgroundUrl))
    MessageList(
        contentRows = messages,
        onReplyClicked = {},
    )
}
