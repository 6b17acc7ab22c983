/*
 * Holds one shared composable body that renders MediaPickerButton with a text call-to-action
 * labelled "Open Picker" and the callback object
 * ComposableSingletonsMediaPickerButtonKtClosure3x1. Its last lambda argument comes from the
 * holder's second getter. It follows the same order as its siblings: skip check first, then
 * tracing around the emitted content.
 */
package io.intercom.android.sdk.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsMediaPickerButtonKtClosure3 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(501949433, i, -1, "io.intercom.android.sdk.ui.common.ComposableSingletons\$MediaPickerButtonKt.lambda-3.<anonymous> (MediaPickerButton.kt:232)")
            }
            // The null arguments leave those slots empty, and the trailing integers passed after
            // the composer go to the callee with them.
            MediaPickerButton(1, null, null, null, ComposableSingletonsMediaPickerButtonKtClosure3x1, MediaPickerButtonCTAStyle.TextButton("Open Picker"), null, `ComposableSingletons$MediaPickerButtonKt`.INSTANCE.`getLambda_2$intercom_sdk_ui_release`(), composer, 12607494, 78)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
