/*
 * Animates a view's layout height to a target over one second with an accelerate-decelerate curve,
 * then runs a callback. A ValueAnimator writes each step into layoutParams and requests layout.
 * The AnimatorSet carries the interpolator and the end listener.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.slideHeight(toHeight: Int, doOnEnd: () -> Unit) {
    // The start value is the current layoutParams.height, which may be MATCH_PARENT or
    // WRAP_CONTENT rather than pixels.
    val heightAnimator = ValueAnimator.ofInt(layoutParams.height, toHeight)
        .setDuration(1000)
        .apply {
            addUpdateListener {
                layoutParams.height = it.animatedValue as Int
                requestLayout()
            }
        }

    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after a cancel, so doOnEnd runs in that case
                // too.
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        play(heightAnimator)
        start()
    }
}
