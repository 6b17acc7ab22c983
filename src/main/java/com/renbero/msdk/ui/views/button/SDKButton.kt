/*
 * Draws a text-only button by placing the label in CustomButton and forwarding the modifier,
 * enabled state, color and click handler. By default the text is white s16Normal, dimmed only when
 * the dark theme is active and the button is disabled. Two previews show the enabled and disabled
 * states inside SDKTheme.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.CustomButton

/**
 * The label alpha is 1f unless both dark theme and disabled hold, then 0.3f; a disabled button in
 * light theme keeps full alpha. Passing a textStyle replaces this dimming.
 */
@Composable
fun SDKButton(
    modifier: Modifier = Modifier,
    label: String,
    isEnabled: Boolean,
    textStyle: TextStyle = SDKTheme.typography.s16Normal.copy(
        color = Color.White.copy(alpha = if (!SDKTheme.colors.isDarkTheme || isEnabled) 1f else 0.3f)
    ),
    color: Color = SDKTheme.colors.primary,
    onClick: () -> Unit
) {
    CustomButton(
        modifier = modifier,
        content = {
            Text(text = label, style = textStyle)
        },
        isEnabled = isEnabled,
        color = color,
        onClick = onClick
    )
}

@Preview
@Composable
private fun ConfirmButtonDefaultPreview() {
    SDKTheme {
        SDKButton(label = "Pay  155.85 PLN", isEnabled = true, onClick = {})
    }
}

/**
 * Renders the disabled state, whose text alpha depends on the preview's theme.
 */
@Preview
@Composable
private fun ConfirmAButtonDisabledPreview() {
    SDKTheme {
        SDKButton(label = "Add card", isEnabled = false, onClick = {})
    }
}
