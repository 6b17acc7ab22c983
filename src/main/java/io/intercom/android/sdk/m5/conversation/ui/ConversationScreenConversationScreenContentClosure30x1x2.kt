/*
 * Renders the conversation screen's bottom bar as a composable body that Compose calls with a
 * Composer and change flags. On each run that is not skipped, it checks that the screen state is
 * Content and resolves the bar's background and shader colours from the theme. It then remembers a
 * wrapper for the start-from-home callback and hands everything to ConversationBottomBar. The
 * send, GIF and media input callbacks are wrapped in helper closures that also receive the
 * coroutine scope, scroll state, bottom-sheet flag and keyboard objects.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBar
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import io.intercom.android.sdk.m5.getNewComposer
import io.intercom.android.sdk.ui.theme.IntercomTheme
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure30x1x2(
    private val uiState: ConversationUiState,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val onMediaSelected: (List<Uri>) -> Unit,
    private val onNewConversationClicked: () -> Unit,
    private val startConversationFromHome: () -> Unit,
    private val dirty2: Int,
    private val trackClickedInput: (String) -> Unit,
    private val onTyping: () -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String, TextInputSource) -> Unit,
    private val onGifInputSelected: () -> Unit,
    private val openBottomSheet: MutableState<Boolean>,
    private val onMediaInputSelected: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val keyboardAsStateDelegate: State<KeyboardState>,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // When i masked with 0xB equals 0x2 and the composer reports that it may skip, the earlier
        // output is kept and the whole body, tracing included, is passed over; any other value,
        // such as 0x3, forces a full run.
        if (i and 0xB == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are only emitted while a system trace is recording; the matching end
            // call below runs whether or not the bar was drawn.
            if (isTraceInProgress()) {
                traceEventStart(
                    -982126095,
                    i,
                    -1,
                    "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous>.<anonymous> (ConversationScreen.kt:514)",
                )
            }
            // Copying the property into a local lets the Content check below smart-cast it, so
            // bottomBarUiState and backgroundShader can be read.
            val uiState = uiState
            // Any other state draws no bottom bar at all.
            if (uiState is ConversationUiState.Content) {
                val modifier1 = Modifier.imePadding()
                composer.startReplaceableGroup(-507042234)
                // When getNewComposer returns true the bar background is transparent; otherwise it
                // is the theme background colour.
                val background = if (!getNewComposer()) IntercomTheme.colors.background else Color.Transparent
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-507040674)
                // A shader with no main colour falls back to the theme background, so shaderColor
                // is never null.
                val shaderColor = uiState.backgroundShader.mainColor ?: IntercomTheme.colors.background
                composer.endReplaceableGroup()
                // Wrapper around startConversationFromHome, remembered while the callback stays the same
                composer.startReplaceableGroup(1157296644)
                sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                val changed = composer.changed(startConversationFromHome)
                var onStartConversationFromHome = composer.rememberedValue()
                // On the first run rememberedValue returns Composer.Empty, so a lambda is created
                // and stored; later runs reuse it unless the callback instance has changed.
                if (changed || onStartConversationFromHome == Composer.Empty) {
                    onStartConversationFromHome = { startConversationFromHome() }
                    composer.updateRememberedValue(onStartConversationFromHome)
                }
                composer.endReplaceableGroup()
                // The bar height is fixed at 56.dp. The dirty and dirty1 arguments are rebuilt by
                // shifting and masking bits of this closure's dirty, dirty1 and dirty2 into the
                // positions ConversationBottomBar reads, with some bits set as constants.
                ConversationBottomBar(
                    modifier = modifier1.background(background),
                    uiState = uiState.bottomBarUiState,
                    onSendMessage = ConversationScreenConversationScreenContentClosure30x1x2x1(coroutineScope, scrollState, onSendMessage),
                    onInputChange = onInputChange,
                    onGifInputSelected = ConversationScreenConversationScreenContentClosure30x1x2x2(onGifInputSelected, coroutineScope, openBottomSheet),
                    onMediaSelected = onMediaSelected,
                    openNewConversation = onNewConversationClicked,
                    onMediaInputSelected = ConversationScreenConversationScreenContentClosure30x1x2x3(onMediaInputSelected, keyboardController, coroutineScope, openBottomSheet, keyboardAsStateDelegate),
                    startConversationFromHome = onStartConversationFromHome as () -> Unit,
                    trackTappedInputType = trackClickedInput,
                    onTyping = onTyping,
                    trackMetric = trackMetric,
                    maxHeight = 56.dp,
                    shaderColor = shaderColor,
                    composer = composer,
                    dirty = dirty shr 9 and 0x1C00 or 0x40 or (dirty1 shl 15 and 0x70000) or (dirty1 shl 3 and 0x380000) or (dirty2 shl 12 and 0x70000000.toInt()),
                    dirty1 = dirty2 shr 15 and 0x70 or 0x180 or (dirty1 shr 24 and 0xE),
                    i = 0x0,
                )
            }
            // Closes the trace section opened above, again only while tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
