/*
 * Handles choosing media input: the caller's callback runs first, then the keyboard controller,
 * scope, sheet flag and keyboard state are handed to hideKeyboardAndShowBottomSheet.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure30x1x2x3(
    private val onMediaInputSelected: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
    private val keyboardAsStateDelegate: State<KeyboardState>,
) : () -> Unit by {
    onMediaInputSelected()
    /**
     * The GIF input path only calls showBottomSheet, while this path goes through the
     * keyboard-hiding variant instead.
     */
    hideKeyboardAndShowBottomSheet(keyboardController, coroutineScope, openBottomSheet, keyboardAsStateDelegate)
}
