/*
 * Wraps a media selection callback so hiding the bottom sheet is requested first, then the chosen
 * URI list is passed on unchanged.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure28x1x1(
    private val onMediaSelected: (List<Uri>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
) : (List<Uri>) -> Unit by {
    /**
     * The hide request uses the captured scope and open flag, and comes before forwarding.
     */
    hideBottomSheet(coroutineScope, openBottomSheet)
    onMediaSelected(it)
}
