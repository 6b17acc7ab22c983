/*
 * Signed multiplier that sets which way vertical slide-in animations travel.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.animation

internal enum class AnimationDirection(val value: Int) {
    UP(1),
    DOWN(-1)
}
