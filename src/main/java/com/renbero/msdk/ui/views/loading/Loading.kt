/*
 * Draws a loader image that spins without end: an infinite transition drives an angle from 0 to
 * 360 degrees, and that angle rotates a fixed-size image inside a top-padded row.
 */
package com.renbero.msdk.ui.views.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun Loading(
    modifier: Modifier = Modifier,
    circleSize: Dp = 12.dp,
    circleColor: Color = SDKTheme.colors.primary,
    spaceBetween: Dp = 10.dp,
    travelDistance: Dp = 24.dp
) {
    // Remembered across recompositions, so the spin carries on instead of starting over each time
    // Loading recomposes.
    val infiniteTransition = rememberInfiniteTransition()

    // The angle rises linearly over 2000 ms, then jumps back to 0: one full turn every two
    // seconds, so 90 degrees at 500 ms.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart
        ),
    )

    // travelDistance becomes top padding on the caller's modifier, 24 dp by default.
    Row(
        modifier = modifier
            .padding(top = travelDistance),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // rotate comes after size, so the image turns about the centre of its 70 dp box.
        Image(
            painter = painterResource(id = R.drawable.loader),
            contentDescription = "loader",
            modifier = Modifier.size(70.dp)
                .rotate(rotation)
        )
    }
}

@Preview
@Composable
private fun DotsLoadingPreview() {
    Loading()
}
