/*
 * Draws a full-width, borderless button at the theme's button height, filled with one color. When
 * disabled, the same color fades to 30% opacity. Two previews show it enabled and disabled inside
 * SDKTheme.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.localDimensions

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
    isEnabled: Boolean,
    shape: Shape = SDKTheme.shapes.radius6,
    color: Color = SDKTheme.colors.primary,
    onClick: () -> Unit,
) {
    // Read from a composition local, so the height comes from whatever encloses the call.
    val dimensions = localDimensions.current

    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(dimensions.buttonHeight)
            .fillMaxWidth(),
        enabled = isEnabled,
        shape = shape,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            disabledBackgroundColor = color.copy(alpha = 0.3f)
        ),
        content = content,
    )
}

@Preview
@Composable
private fun PayButtonDefaultPreview() {
    SDKTheme {
        CustomButton(
            content = { Text(text = "Click me") },
            isEnabled = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun PayButtonDisabledPreview() {
    SDKTheme {
        CustomButton(
            content = { Text(text = "Click me") },
            isEnabled = false,
            onClick = {}
        )
    }
}
