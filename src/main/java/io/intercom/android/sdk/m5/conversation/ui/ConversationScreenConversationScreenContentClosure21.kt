/*
 * A shared two-argument callback for a menu item and a color that ignores both.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem

internal object ConversationScreenConversationScreenContentClosure21 : (HeaderMenuItem, Color) -> Unit by { _, _ -> /* no-op */ }
