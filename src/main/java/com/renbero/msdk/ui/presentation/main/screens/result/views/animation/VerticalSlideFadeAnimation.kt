/*
 * Fades content in while sliding it vertically into place, shown when the caller-owned
 * MutableTransitionState targets true; the start offset is the direction's sign times a fraction
 * of the content height.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun VerticalSlideFadeAnimation(
    visibleState: MutableTransitionState<Boolean>,
    duration: Int,
    delay: Int = 0,
    initialOffsetYRatio: Float = 1f,
    direction: AnimationDirection = AnimationDirection.UP,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Fade and slide use identical tweens, so they start and finish together. Example: height 200,
    // ratio 0.5 and UP give offset 100, starting below; DOWN gives -100, starting above.
    val enter = fadeIn(
        animationSpec = tween(durationMillis = duration, delayMillis = delay)
    ).plus(
        slideInVertically(
            animationSpec = tween(durationMillis = duration, delayMillis = delay),
            initialOffsetY = remember(direction, initialOffsetYRatio) {
                { fullHeight -> (direction.value * fullHeight * initialOffsetYRatio).toInt() }
            }
        )
    )
    AnimatedVisibility(
        visibleState = visibleState,
        enter = enter,
        content = content
    )
}
