/*
 * Wraps a GIF click callback: hiding the bottom sheet is requested through the captured scope and
 * flag, then the clicked Block is forwarded.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.blocks.lib.models.Block
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure28x1x3(
    private val onGifClick: (Block) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
) : (Block) -> Unit by {
    hideBottomSheet(coroutineScope, openBottomSheet)
    onGifClick(it)
}
