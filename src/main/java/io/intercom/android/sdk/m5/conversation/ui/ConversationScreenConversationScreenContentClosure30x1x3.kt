/*
 * Shows the conversation screen's snackbar host. On each run that is not skipped, it draws a
 * SnackbarHost bound to the SnackbarHostState given at construction, using a shared snackbar
 * lambda, between optional trace events.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

internal class ConversationScreenConversationScreenContentClosure30x1x3(
    private val snackbarHostState: SnackbarHostState,
    private val dirty: Int,
) : Function3<SnackbarHostState, Composer, Int, Unit> {

    @Composable
    override fun invoke(it: SnackbarHostState, composer: Composer, i: Int) {
        // If i masked with 0x51 equals 0x10 and the composer may skip, the earlier output is kept.
        if (i and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2124571044,
                    i,
                    -1,
                    "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous>.<anonymous> (ConversationScreen.kt:488)",
                )
            }
            // The host state comes from the field, not from the it argument, and the flags passed
            // on are derived from bits of dirty.
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = `ComposableSingletons$ConversationScreenKt`.`lambda-1`,
                composer = composer,
                dirty = dirty shr 6 and 0xE or 0x180,
                i = 0x2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
