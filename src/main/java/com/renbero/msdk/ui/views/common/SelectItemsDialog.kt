/*
 * Shows a modal dialog with one full-width button for each entry of items, labelled with the
 * entry's key. Tapping a button passes that key to onClickItem, and a back press or outside tap
 * calls onDismissRequest. The dialog does not close itself after a click, so the caller must hide
 * it from either callback.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.renbero.msdk.ui.theme.SDKTheme

@Composable
internal fun SelectItemsDialog(
    modifier: Modifier = Modifier,
    items: Map<String, String>,
    dialogShape: Shape = SDKTheme.shapes.radius12,
    itemShape: Shape = RectangleShape,
    backgroundColor: Color = SDKTheme.colors.background,
    onDismissRequest: () -> Unit,
    onClickItem: ((String) -> Unit)
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Clips to dialogShape so the column's background and buttons follow the dialog's corners.
        // The caller's modifier is applied to the inner Column, not to this Box.
        Box(
            modifier = Modifier.wrapContentSize().clip(dialogShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Vertical scrolling lets a long map grow past the screen height.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .background(backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // Buttons appear in the map's iteration order, which is insertion order for mapOf.
                // An empty map shows nothing inside the dialog.
                for ((key, value) in items) {
                    if (key != null && value != null) {
                        // The key supplies both the visible label and the value passed to
                        // onClickItem. Using backgroundColor for the button makes each item blend
                        // into the dialog.
                        CustomButton(
                            modifier = Modifier.fillMaxWidth(),
                            content = {
                                Text(text = key, style = SDKTheme.typography.s16Normal)
                            },
                            isEnabled = true,
                            shape = itemShape,
                            color = backgroundColor,
                            onClick = { onClickItem(key) },
                        )

                        // A 1dp highlight divider follows every item, including the last one.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(SDKTheme.colors.highlight)
                        )
                    }
                }
            }
        }
    }
}
