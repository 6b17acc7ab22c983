/*
 * A no-argument callback whose only job is asking hideBottomSheet to close the sheet, using the
 * captured scope and shared open flag.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ConversationScreenConversationScreenContentClosure28x1x2(
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
) : () -> Unit by { hideBottomSheet(coroutineScope, openBottomSheet) }
