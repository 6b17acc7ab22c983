/*
 * A no-argument callback bound to one view model that reports the network message as dismissed.
 */
package io.intercom.android.sdk.m5.conversation.ui

import io.intercom.android.sdk.m5.conversation.ConversationViewModel

internal class ConversationScreenConversationScreenClosure5x1(
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit by { conversationViewModel.onNetworkMessageDismissed() }
