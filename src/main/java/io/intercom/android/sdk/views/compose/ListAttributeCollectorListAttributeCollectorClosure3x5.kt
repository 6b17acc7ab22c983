/*
 * Fills an exposed dropdown menu with one item per option of the attribute, as composable content
 * that receives the menu's column scope. Each option becomes a DropdownMenuItem whose content is a
 * Text with the option string. Its click handler is a separate object that is given the option,
 * the submit callback, the attribute data and both mutable states. Those states are only passed on
 * here and never read.
 */
package io.intercom.android.sdk.views.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import kotlin.jvm.internal.Lambda

/**
 * Keeps the values the click handlers need, and is itself the three-argument function Compose
 * calls with the scope, composer and change flags.
 */
internal class ListAttributeCollectorListAttributeCollectorClosure3x5(
    private val attributeData: AttributeData,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val valueState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : Lambda(3), Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("LongMethod")
    override fun invoke(
        exposedDropdownMenu: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags show no new input and the composer allows skipping, the earlier
        // output is reused and no items are rebuilt.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1249923826,
                    changed,
                    -1,
                    "io.intercom.android.sdk.views.compose.ListAttributeCollector.<anonymous>.<anonymous> (ListAttributeCollector.kt:91)"
                )
            }
            // A null options list adds no items, and so does an empty one, which leaves the menu
            // blank.
            attributeData.attribute.options?.forEach { option ->
                DropdownMenuItem(
                    onClick = ListAttributeCollectorListAttributeCollectorClosure3x5x1x1(
                        option,
                        onSubmitAttribute,
                        attributeData,
                        valueState,
                        expandedState
                    ),
                    content = composableLambda(composer, -1246999042, true) { _: RowScope, itemComposer: Composer, itemChanged: Int ->
                        if (itemChanged and 0x51 == 0x10 && itemComposer.skipping) {
                            itemComposer.skipToGroupEnd()
                        } else {
                            // Item content has its own key and trace name, so each item is traced
                            // apart from the menu.
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -1246999042,
                                    itemChanged,
                                    -1,
                                    "io.intercom.android.sdk.views.compose.ListAttributeCollector.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListAttributeCollector.kt:101)"
                                )
                            }
                            // The label is passed with no change flags.
                            Text(
                                text = option,
                                composer = itemComposer,
                                changed = 0
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer = composer,
                    changed = 0x30000
                )
            }
            // Closes the menu's trace section only while tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
