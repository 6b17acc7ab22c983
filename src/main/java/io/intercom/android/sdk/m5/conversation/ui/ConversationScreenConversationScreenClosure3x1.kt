/*
 * Collects UI effects and reacts only to the upload size limit effect, writing true and that
 * effect's limit string into a shared Compose state.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.states.ConversationUiEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationScreenConversationScreenClosure3x1(
    private val showUploadSizeLimitDialogDelegate: MutableState<Pair<Boolean, String>>,
) : FlowCollector<ConversationUiEffect> {
    override suspend fun emit(value: ConversationUiEffect) {
        // Any other effect type leaves the state unchanged.
        if (value is ConversationUiEffect.ShowUploadSizeLimitDialog) {
            showUploadSizeLimitDialogDelegate.value = true to value.uploadSizeLimitMB
        }
    }
}
