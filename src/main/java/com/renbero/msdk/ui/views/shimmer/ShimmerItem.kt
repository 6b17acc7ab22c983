/*
 * Draws one rectangular placeholder block whose fill is a diagonal gradient, dim at both ends and
 * bright in the middle. The gradient is placed by the xShimmer and yShimmer coordinates, so
 * changing them between recompositions slides the bright band across the block. The block sits
 * inside padding and is clipped to rounded corners.
 */
package com.renbero.msdk.ui.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme

@Composable
internal fun ShimmerItem(
    xShimmer: Float,
    yShimmer: Float,
    itemHeight: Dp,
    itemWidth: Dp? = null,
    gradientWidth: Float,
    padding: Dp,
    borderRadius: Dp = 0.dp,
) {
    // The gradient ends at (xShimmer, yShimmer) and starts gradientWidth pixels up and to the
    // left, e.g. xShimmer 300, yShimmer 50 and gradientWidth 100 give start (200, -50) and end
    // (300, 50); outside that span the edge colour is extended.
    val brush = Brush.linearGradient(
        0.0f to SDKTheme.colors.inputField,
        0.5f to SDKTheme.colors.background,
        1.0f to SDKTheme.colors.inputField,
        start = Offset(xShimmer - gradientWidth, yShimmer - gradientWidth),
        end = Offset(xShimmer, yShimmer)
    )

    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Surface clips the block to the rounded shape, and the default borderRadius of 0.dp gives
        // square corners.
        Surface(shape = RoundedCornerShape(borderRadius)) {
            // A given itemWidth fixes the width, while null stretches the block to the parent's
            // width; the height is always itemHeight.
            Spacer(
                modifier = (if (itemWidth != null) Modifier.width(itemWidth) else Modifier.fillMaxWidth())
                    .height(itemHeight)
                    .background(brush)
            )
        }
    }
}
