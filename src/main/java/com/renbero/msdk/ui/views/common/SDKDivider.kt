/*
 * Draws a full-width horizontal divider 1dp tall. It is solid by default or dashed when asked, and
 * uses a faint white unless another color is passed.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

@Composable
fun SDKDivider(
    color: Color = Color.White.copy(alpha = 0.1f),
    isDashed: Boolean = false,
) {
    // The solid case is just a spacer filled with the color.
    if (isDashed.not()){
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color)
        )
    }else{
        // The intervals give dashes 20 px long with 20 px gaps. The phase of 10 starts halfway
        // into the first dash, so the line begins with a 10 px dash.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(20f, 20f),
            phase = 10f
        )
        Canvas(
            Modifier.fillMaxWidth().height(1.dp),
        ) {
            // Drawn along y = 0, the top edge of the canvas, with drawLine's default hairline
            // stroke.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                pathEffect = pathEffect
            )
        }
    }
}
