/*
 * Renders the body of the conversation screen for a given padding, choosing among a loading
 * screen, an error screen with retry, or a full-size stacked layout, depending on the type of
 * uiState. The class is a three-argument composable function object. invoke first folds whether
 * paddingValues changed into the changed mask, then either skips the whole group or emits content.
 * For Content, a Box holds the recent activity list, a fading conversation layer built by a nested
 * closure, and a jump-to-bottom control drawn last, so each later child sits above the earlier
 * ones. The callbacks and dirty masks captured in the constructor are passed straight on to these
 * children.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag

import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.ConversationalMessengerDestination
import io.intercom.android.sdk.m5.conversation.states.JumpToBottomButtonState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.component.JumpToBottom
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.generateTextColor

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the screen body needs between recompositions. dirty, dirty1 and dirty2 are
 * change bitmasks from the enclosing call; they are sliced and shifted into the masks given to
 * each child.
 */
internal class ConversationScreenConversationScreenContentClosure30x1x4(
    private val uiState: ConversationUiState,
    private val onRetryClick: () -> Unit,
    private val dirty1: Int,
    private val onConversationClick: (String) -> Unit,
    private val openTicket: (String) -> Unit,
    private val boundState: BoundState,
    private val trackMetric: (MetricData) -> Unit,
    private val dirty2: Int,
    private val scrollState: ScrollState,
    private val onSuggestionClick: (ReplySuggestion) -> Unit,
    private val onReplyClicked: (ReplyOption) -> Unit,
    private val onRetryMessageClicked: (Part) -> Unit,
    private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onCreateTicket: (TicketType) -> Unit,
    private val dirty: Int,
    private val coroutineScope: CoroutineScope,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer?, Int, Unit> {
    /**
     * Receives the padding supplied by the enclosing layout, while changed carries what the caller
     * already knows about that padding. composer must be non-null, since every path applies !! to
     * it.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer?,
        changed: Int,
    ) {
        var changed = changed
        // When the low 0x0e bits are clear, the caller gave no verdict about paddingValues, so the
        // composer is asked and 0x04 (changed) or 0x02 (same) is set. For example, changed = 0
        // with equal padding becomes 0x02.
        if (changed and 0x0e == 0) {
            changed =
                changed or (if (composer!!.changed(paddingValues)) 0x04 else 0x02)
        }
        // The body runs unless the bits under 0x5b equal exactly 0x12 and the composer allows
        // skipping. For example, changed = 0x12 gives 0x12 xor 0x12 = 0, so a skipping composer
        // goes to skipToGroupEnd; changed = 0x14 gives 0x10 xor 0x12 = 0x02, so the body
        // recomposes.
        if (changed and 0x5b xor 0x12 != 0 || !composer!!.skipping) {
            // Trace events are emitted only while a trace is recording, and the matching
            // traceEventEnd below is guarded by the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -592256023,
                    changed,
                    -1,
                    "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous>.<anonymous> (ConversationScreen.kt:552)"
                )
            }
            // Each branch opens its own replaceable group with a distinct key, so switching the
            // uiState type replaces the previous branch's slots rather than reusing them.
            when (uiState) {
                is ConversationUiState.Loading -> {
                    composer!!.startReplaceableGroup(-507040364)
                    ConversationLoadingScreen(composer, 0x00)
                    composer.endReplaceableGroup()
                }

                is ConversationUiState.Error -> {
                    composer!!.startReplaceableGroup(-507040223)
                    // The mask ((dirty1 shr 9) and 0x70) or 0x08 moves a field of dirty1 into the
                    // 0x70 slot. For example, dirty1 = 0x2000 becomes 0x10, then 0x18.
                    ConversationErrorScreen(
                        uiState
                        as ConversationUiState.Error,
                        onRetryClick,
                        composer,
                        (dirty1 shr 0x09) and 0x70 or 0x08,
                    )
                    composer.endReplaceableGroup()
                }

                is ConversationUiState.Content -> {
                    composer!!.startReplaceableGroup(-507039943)
                    val modifier = Modifier.fillMaxSize()

                    // Expanded Box(modifier) layout
                    composer.startReplaceableGroup(733328855)
                    sourceInformation(composer, "CC(Box)P(2,1,3)71@3309L67,72@3381L130:Box.kt#2w3rfo")
                    // Children are placed from the top start without forcing minimum constraints
                    // on them, and individual children override the position with align.
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A new layout node is created only while inserting for the first time. On
                    // later compositions the existing node is reused, and only its properties are
                    // updated below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is stored in the slot table and pushed to the node only on
                    // insert or when it differs from the remembered one, which avoids setting it
                    // on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        composer.updateRememberedValue(currentCompositeKeyHash)
                        composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    // Applies the Box modifier (fillMaxSize) to the node before its children are
                    // emitted.
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    sourceInformationMarkerStart(composer, -1253629263, "C73@3426L9:Box.kt#2w3rfo")
                    val boxScope: BoxScope = BoxScopeInstance
                    // Centers the recent activity list in the Box, although the fillMaxSize
                    // applied after its padding makes it cover the whole padded area.
                    val centeredModifier = with(boxScope) { Modifier.align(Alignment.Center) }
                    val content = uiState as ConversationUiState.Content
                    // Drawn first, so the conversation layer and jump control emitted after it
                    // appear on top. Its padding comes from getPaddingValuesForComposer, whose
                    // mask (changed and 0x0e) or 0x40 passes on the paddingValues change bits
                    // worked out above.
                    RecentActivityList(
                        centeredModifier
                            .padding(
                                getPaddingValuesForComposer(
                                    paddingValues,
                                    content.bottomBarUiState,
                                    composer,
                                    changed and 0x0e or 0x40,
                                )
                            )
                            .fillMaxSize()
                            .testTag("recent activity list"),
                        content.recentActivityRows,
                        onConversationClick,
                        openTicket,
                        content.conversationalMessengerDestination,
                        boundState,
                        trackMetric,
                        composer,
                        (dirty2 shr 15 and 0x380) or 0x40 or (dirty2 shl 6 and 0x1c00) or (0x380000 and dirty2),
                        0,
                    )
                    // The conversation layer is shown only when the destination is CONVERSATION.
                    // Both entering and leaving fade over 400 ms after a 400 ms delay. The nested
                    // closure receives changed and all three dirty masks to build its own child
                    // masks.
                    AnimatedVisibility(
                        content.conversationalMessengerDestination == ConversationalMessengerDestination.CONVERSATION,
                        null,
                        fadeIn(tween(400, 400)),
                        fadeOut(tween(400, 400)),
                        null,
                        composableLambda(
                            composer,
                            -473956217,
                            true,
                            ConversationScreenConversationScreenContentClosure30x1x4x1x1(
                                boxScope,
                                paddingValues,
                                uiState,
                                changed,
                                scrollState,
                                boundState,
                                onSuggestionClick,
                                onReplyClicked,
                                onRetryMessageClicked,
                                onRetryImageClicked,
                                onSubmitAttribute,
                                navigateToTicketDetail,
                                onCreateTicket,
                                trackMetric,
                                dirty,
                                dirty1,
                                dirty2,
                            ),
                        ),
                        composer,
                        200064,
                        18,
                    )
                    // Colors are read from IntercomTheme through the current composer, so they
                    // follow whatever theme the enclosing composition provides.
                    val backgroundColor = IntercomTheme.getColors(composer, IntercomTheme.`$stable`).background
                    val actionColor = IntercomTheme.getColors(composer, IntercomTheme.`$stable`).action
                    val isJumpToBottomVisible = content.jumpToBottomButtonState is JumpToBottomButtonState.Visible
                    // Bottom-centered and lifted by the bottom padding of paddingValues, so the
                    // control stays above whatever occupies that padded strip.
                    val jumpToBottomModifier = with(boxScope) {
                        Modifier
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .align(Alignment.BottomCenter)
                    }
                    // Badge text only when there are unread messages
                    val unreadBadgeText = (content.jumpToBottomButtonState as? JumpToBottomButtonState.Visible)
                        ?.unreadMessages
                        ?.takeIf { it > 0 }
                        ?.toString()
                    // Emitted last, so it is drawn above both the list and the conversation layer.
                    // For Visible with unreadMessages = 3 the badge text is "3"; with 0, or when
                    // the state is not Visible, it is null. Its click handler is the x1x3 closure,
                    // which holds coroutineScope and scrollState.
                    JumpToBottom(
                        jumpToBottomModifier,
                        isJumpToBottomVisible,
                        backgroundColor,
                        actionColor,
                        unreadBadgeText,
                        IntercomTheme.getColors(composer, IntercomTheme.`$stable`).badge,
                        IntercomTheme.getColors(composer, IntercomTheme.`$stable`).badge.generateTextColor(),
                        ConversationScreenConversationScreenContentClosure30x1x4x1x3(coroutineScope, scrollState),
                        composer,
                        0,
                        0,
                    )
                    // The ends mirror the starts in reverse: the source marker, the Box content
                    // group, the node, the Layout group, the Box group and finally the Content
                    // branch group. Dropping or reordering one would unbalance the composer's
                    // groups.
                    sourceInformationMarkerEnd(composer)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any other uiState shows nothing, but it still opens and closes a keyed
                    // group, so every branch of the when has its own group.
                    composer!!.startReplaceableGroup(-507034823)
                    composer.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted content in place without re-running any
            // branch.
            composer.skipToGroupEnd()
        }
    }
}
