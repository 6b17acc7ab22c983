/*
 * Handles choosing GIF input: the caller's callback runs first, then showBottomSheet is asked to
 * open the sheet through the captured scope and flag.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure30x1x2x2(
    private val onGifInputSelected: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
) : () -> Unit by {
    onGifInputSelected()
    showBottomSheet(coroutineScope, openBottomSheet)
}
