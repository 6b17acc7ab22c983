/*
 * Composable preview content for a bot exchange. It shows a user message, a fin_answer styled part
 * holding articleBlock, and a bot-flagged admin part that offers three reply options, followed by
 * the badge row. The rows go to MessageList in that order. The reply callback ignores every click,
 * so choosing an option triggers no handler here.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Participant
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.views.compose.paragraphBlock

/**
 * The reply-options wrapper names sharpCornersShape after seven positional arguments. The
 * parameter between them is therefore left at its default, whereas the fin_answer wrapper sets it
 * explicitly.
 */
@Suppress("ktlint:standard:property-naming")
internal val `MessageListLambda5`: @Composable () -> Unit = {
    val messages = mutableListOf<ContentRow>()
    val userPartWrapper = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withParticipantIsAdmin(false)
            .withBlocks(listOf(paragraphBlock))
            .build(),
        false,
        null,
        false,
        true,
        "SDKTestApp",
        false,
    )
    messages.add(ContentRow.MessageRow(userPartWrapper))
    val finAnswerPartWrapper = ContentRow.MessageRow.PartWrapper(
        Part.Builder()
            .withStyle("fin_answer")
            .withBlocks(listOf(articleBlock))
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
    messages.add(ContentRow.MessageRow(finAnswerPartWrapper))
    val replyOptionsPart = Part.Builder()
        .withParticipantIsAdmin(true)
        .withBlocks(listOf(paragraphBlock))
        .withReplyOptions(
            listOf(
                ReplyOption.Builder().withText("Option 1"),
                ReplyOption.Builder().withText("Option 2"),
                ReplyOption.Builder().withText("Option 3"),
            ),
        )
        .build()
        .apply {
            // The Part.Builder chain sets no participant, so a participant flagged as a bot is
            // attached after build(). apply returns that same Part, which is what replyOptionsPart
            // holds.
            setParticipant(Participant.Builder().withIsBot(true).build())
        }
    val replyOptionsPartWrapper = ContentRow.MessageRow.PartWrapper(
        replyOptionsPart,
        true,
        null,
        true,
        true,
        "SDKTestApp",
        false,
        sharpCornersShape = SharpCornersShape(true),
    )
    messages.add(ContentRow.MessageRow(replyOptionsPartWrapper))
    messages.add(ContentRow.IntercomBadgeRow("https://www.intercom.com"))
    MessageList(
        contentRows = messages,
        onReplyClicked = {},
    )
}
