/*
 * Wraps message sending so that, in a coroutine on the captured scope, the scroll state is first
 * scrolled by the largest float, then the message and its input source are sent.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConversationScreenConversationScreenContentClosure30x1x2x1(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String, TextInputSource) -> Unit,
) : (String, TextInputSource) -> Unit by { message, textInputSource ->
    coroutineScope.launch {
        // ScrollState clamps the delta to its maximum, so this reaches the end, and because
        // scrollBy suspends, sending waits until scrolling is done.
        scrollState.scrollBy(Float.MAX_VALUE)
        onSendMessage(message, textInputSource)
    }
}
