/*
 * Hosts the MessageListLambda1 conversation inside a Material Surface, which paints the theme's
 * surface colour behind it.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val `MessageListLambda2`: @Composable () -> Unit = {
    Surface(content = `MessageListLambda1`)
}
