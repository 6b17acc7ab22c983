/*
 * Draws the conversation's message list inside a box as an animated-visibility content body. It
 * requires the screen state to be Content, computes padding from the outer padding values and the
 * bottom bar state, then hands the rows, the scroll and bound state and every message callback to
 * MessageList. Unlike the other bodies here, it has no skip check, so it runs fully every time it
 * is invoked.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.MessageList
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import kotlin.jvm.functions.Function3

internal class ConversationScreenConversationScreenContentClosure30x1x4x1x1(
    private val boxScope: BoxScope,
    private val paddingValues: PaddingValues,
    private val uiState: ConversationUiState,
    private val dirty: Int,
    private val scrollState: ScrollState,
    private val boundState: BoundState,
    private val onSuggestionClick: (ReplySuggestion) -> Unit,
    private val onReplyClicked: (ReplyOption) -> Unit,
    private val onRetryMessageClicked: (Part) -> Unit,
    private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onCreateTicket: (TicketType) -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    private val dirtyFirst: Int,
    private val dirty1: Int,
    private val dirty2: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        // Tracing brackets the whole body and is only active while a system trace is recording.
        if (isTraceInProgress()) {
            traceEventStart(
                -473956217,
                i,
                -1,
                "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConversationScreen.kt:598)",
            )
        }
        // The cast assumes the screen is showing content; any other state throws
        // ClassCastException here, so callers must only show this body for Content. The returned
        // padding takes the bottom bar state into account.
        val paddingValuesForComposer = getPaddingValuesForComposer(
            paddingValues,
            (uiState as ConversationUiState.Content).bottomBarUiState,
            composer,
            dirty and 0xE or 64,
        )
        // The earlier cast also smart-casts uiState, so contentRows is read without a second
        // check.
        val contentRows = uiState.contentRows
        // dirtyFirst shifted left by three feeds two separate bit ranges of the flags passed
        // below.
        val i3 = dirtyFirst shl 3
        // The list is centred in the enclosing box through its scope, padded by the composer-aware
        // padding and tagged "message list" so tests can find it; its dirty flags are assembled
        // from masked bits of i3, dirty1 and dirty2.
        MessageList(
            modifier = with(boxScope) { Modifier.align(Alignment.Center) }.padding(paddingValuesForComposer).testTag("message list"),
            contentRows = contentRows,
            scrollState = scrollState,
            boundState = boundState,
            onSuggestionClick = onSuggestionClick,
            onReplyClicked = onReplyClicked,
            onRetryMessageClicked = onRetryMessageClicked,
            onRetryImageClicked = onRetryImageClicked,
            onSubmitAttribute = onSubmitAttribute,
            navigateToTicketDetail = navigateToTicketDetail,
            onCreateTicket = onCreateTicket,
            trackMetric = trackMetric,
            composer = composer,
            dirty = 64 or (i3 and 0x70000 or (i3 and 0xE000)) or (dirty1 and 0x380000) or (dirty1 and 0x1C00000) or (dirty1 shr 3 and 0xE000000) or (dirty2 shl 27 and 0x70000000),
            dirty1 = dirty2 shr 15 and 0x70 or (dirty2 shr 12 and 0xE),
            i = 0x0,
        )
        // Closes the trace section opened at the start of the body.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
