// Stand-in for the support-chat SDK's one-off conversation effects (not served): the upload size limit one.
package io.intercom.android.sdk.m5.conversation.states

sealed class ConversationUiEffect {
    class ShowUploadSizeLimitDialog(val uploadSizeLimitMB: String) : ConversationUiEffect()
}
