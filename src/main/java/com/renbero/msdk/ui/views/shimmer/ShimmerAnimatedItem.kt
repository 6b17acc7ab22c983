/*
 * Draws a looping shimmer placeholder. Two offsets from one shared infinite transition run from 0
 * across the item's width and height in pixels, and each frame's values go to ShimmerItem, which
 * renders the band.
 */
package com.renbero.msdk.ui.views.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerAnimatedItem(itemHeight: Dp, itemWidth: Dp? = null, padding: Dp = 0.dp, borderRadius: Dp = 0.dp) {
	BoxWithConstraints(
		modifier = Modifier.fillMaxWidth(),
	) {

		// Width in pixels of the shimmer highlight band
		val widthOfShadowBrush = 250f

		// Despite the name, this is the usable width: maxWidth minus padding on both sides. For
		// example, 360dp with 8dp padding at density 2 gives 688 px.
		val boxHeightPx = with(LocalDensity.current) {
			(maxWidth - padding * 2).toPx()
		}

		// Only one padding is subtracted here. For example, 200dp height with 0dp padding at
		// density 2 gives 400 px.
		val screenHeightPx = with(LocalDensity.current) {
			(itemHeight - padding).toPx()
		}

		val infiniteTransition = rememberInfiniteTransition()

		// The end value adds the band width so the band can travel fully past the far edge before
		// restarting. For example, 688 + 250 = 938 px.
		val xShimmer = infiniteTransition.animateFloat(
			initialValue = 0f,
			targetValue = (boxHeightPx + widthOfShadowBrush),
			animationSpec = infiniteRepeatable(
				animation = tween(
					durationMillis = 1300, easing = LinearEasing, delayMillis = 500
				), repeatMode = RepeatMode.Restart
			)
		)

		val yShimmer = infiniteTransition.animateFloat(
			initialValue = 0f,
			targetValue = (screenHeightPx + widthOfShadowBrush),
			animationSpec = infiniteRepeatable(
				animation = tween(
					durationMillis = 1300, easing = LinearEasing, delayMillis = 500
				), repeatMode = RepeatMode.Restart
			)
		)

		// Reading .value here makes this scope recompose on every animation frame.
		ShimmerItem(
			xShimmer.value,
			yShimmer.value,
			itemHeight,
			itemWidth,
			widthOfShadowBrush,
			padding,
			borderRadius,
		)
	}
}

@Preview
@Composable
fun ShimmerAnimationPreview() {
	// Preview relies on the defaults: no fixed width, no padding, square corners.
	ShimmerAnimatedItem(itemHeight = 200.dp)
}
