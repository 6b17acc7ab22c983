/*
 * Holds one shared composable body that places a text label reading "Open Picker" inside a row
 * scope, the kind of slot a button offers for its content. It first checks the incoming change
 * flags and the composer's skipping state, and only emits the text when that check fails, with
 * optional trace events around it.
 */
package io.intercom.android.sdk.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsMediaPickerButtonKtClosure : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0x51) == 16 && composer.skipping) {
            // Skipping moves to the end of the current group, so the text emitted on an earlier
            // pass stays in place instead of being built again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(675542235, i, -1, "io.intercom.android.sdk.ui.common.ComposableSingletons\$MediaPickerButtonKt.lambda-1.<anonymous> (MediaPickerButton.kt:239)")
            }
            // Only the label string and the composer matter here; the other arguments are left as
            // null, zero or false.
            Text("Open Picker", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
