/*
 * Composable preview content that builds a fixed conversation of six ContentRow entries and hands
 * it to MessageList with a reply handler that does nothing. The rows are appended in this order: a
 * temporary expectation notice, a team presence row, an admin message with two paragraph blocks,
 * two single-paragraph admin messages that pass SharpCornersShape values, a non-admin message
 * carrying the failed-delivery string resource, and the badge row. Nothing here is remembered, so
 * each recomposition rebuilds the list and every Part from scratch.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.OpenMessengerResponse
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock

/**
 * The PartWrapper calls depend on argument position. The first and last wrappers pass seven
 * arguments and leave the rest at their defaults, while the two in between pass nine. Inserting or
 * reordering a constructor parameter would silently shift these booleans, the resource id and the
 * app name. TeamPresenceUiState is also built positionally: a caption body, the LAYERED_BUBBLES
 * avatar type, three avatars lettered S, T and U, two empty lists and a trailing false.
 */
@Suppress("ktlint:standard:property-naming")
internal val `MessageListLambda1`: @Composable () -> Unit = {
    val intercomBadgeRowBackgroundUrl = "https://www.intercom.com"
    val messages = mutableListOf<ContentRow>()
    messages.add(ContentRow.TemporaryExpectationRow("Our response times are slower than usual. We’re working hard to get to your message"))
    val teamPresenceUiState = TeamPresenceUiState(
        "Test",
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
    val partWrapper = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withParticipantIsAdmin(true)
            .withBlocks(listOf(paragraphBlock, longParagraphBlock))
            .build(),
        false,
        null,
        true,
        true,
        "SDKTestApp",
        false,
    )
    messages.add(ContentRow.MessageRow(partWrapper))
    val threadedPartWrapper = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withParticipantIsAdmin(true)
            .withBlocks(listOf(paragraphBlock))
            .build(),
        false,
        null,
        true,
        false,
        "SDKTestApp",
        false,
        true,
        SharpCornersShape(bottomStart = true),
    )
    messages.add(ContentRow.MessageRow(threadedPartWrapper))
    val threadedPartWrapper2 = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withParticipantIsAdmin(true)
            .withBlocks(listOf(paragraphBlock))
            .build(),
        false,
        null,
        true,
        true,
        "SDKTestApp",
        false,
        false,
        SharpCornersShape(true),
    )
    messages.add(ContentRow.MessageRow(threadedPartWrapper2))
    val errorPartWrapper = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withParticipantIsAdmin(false)
            .withBlocks(listOf(paragraphBlock))
            .build(),
        true,
        R.string.intercom_failed_delivery,
        false,
        true,
        "SDKTestApp",
        true,
    )
    messages.add(ContentRow.MessageRow(errorPartWrapper))
    messages.add(ContentRow.IntercomBadgeRow(intercomBadgeRowBackgroundUrl))
    MessageList(
        contentRows = messages,
        onReplyClicked = {},
    )
}
