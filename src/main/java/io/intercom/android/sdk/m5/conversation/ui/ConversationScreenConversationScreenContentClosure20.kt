/*
 * A shared (Color) -> Unit that ignores its color and does nothing.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.ui.graphics.Color

internal object ConversationScreenConversationScreenContentClosure20 : (Color) -> Unit by { /* no-op */ }
