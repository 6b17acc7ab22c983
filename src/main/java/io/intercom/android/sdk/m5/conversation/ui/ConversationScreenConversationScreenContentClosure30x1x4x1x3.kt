/*
 * Scrolls the conversation to its end without waiting: invoking it launches a coroutine in the
 * given scope and returns at once.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConversationScreenConversationScreenContentClosure30x1x4x1x3(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
) : Function0<Unit> {

    override fun invoke() {
        launchScrollToEnd()
    }

    private fun launchScrollToEnd() {
        // Integer.MAX_VALUE lies past any real offset, and ScrollState clamps it to its maximum.
        coroutineScope.launch { scrollState.scrollTo(Integer.MAX_VALUE) }
    }
}
