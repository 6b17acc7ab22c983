/*
 * A shared (String) -> Unit that ignores its argument and does nothing.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object ConversationScreenConversationScreenClosure2 : (String) -> Unit by { /* no-op */ }
