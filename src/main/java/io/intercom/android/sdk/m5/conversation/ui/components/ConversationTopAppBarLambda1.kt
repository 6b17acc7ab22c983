package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content: renders nothing.
@Suppress("ktlint:standard:property-naming")
internal val `ConversationTopAppBarLambda1`: @Composable RowScope.() -> Unit = {}
