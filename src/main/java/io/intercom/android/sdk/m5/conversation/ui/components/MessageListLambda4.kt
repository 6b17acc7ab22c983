/*
 * Hosts the MessageListLambda3 empty-conversation preview inside a Material Surface that paints
 * the theme's surface colour behind it.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val `MessageListLambda4`: @Composable () -> Unit = {
    Surface(content = `MessageListLambda3`)
}
