// Stand-in for the support-chat SDK's conversation screen state (not served): the loaded content and its top bar.
package io.intercom.android.sdk.m5.conversation.states

sealed class ConversationUiState(val topAppBarUiState: TopAppBarUiState) {
    class Content(
        topAppBarUiState: TopAppBarUiState,
        val conversationalMessengerDestination: ConversationalMessengerDestination,
    ) : ConversationUiState(topAppBarUiState)
}

class TopAppBarUiState(val title: String)
