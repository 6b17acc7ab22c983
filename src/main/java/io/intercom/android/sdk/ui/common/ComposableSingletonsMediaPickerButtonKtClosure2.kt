/*
 * Holds one shared composable body that draws a button whose click handler is
 * ComposableSingletonsMediaPickerButtonKtClosure2x1. The button's content is the lambda read from
 * the `ComposableSingletons$MediaPickerButtonKt` instance. The skip check runs first, and the
 * button is emitted only when that check fails.
 */
package io.intercom.android.sdk.ui.common

import androidx.compose.material.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsMediaPickerButtonKtClosure2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end are each guarded by the same tracing check, so an end event is
            // recorded only while a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(-67857717, i, -1, "io.intercom.android.sdk.ui.common.ComposableSingletons\$MediaPickerButtonKt.lambda-2.<anonymous> (MediaPickerButton.kt:238)")
            }
            Button(ComposableSingletonsMediaPickerButtonKtClosure2x1, null, false, null, null, null, null, null, null, `ComposableSingletons$MediaPickerButtonKt`.INSTANCE.`getLambda_1$intercom_sdk_ui_release`(), composer, 805306374, 510)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
