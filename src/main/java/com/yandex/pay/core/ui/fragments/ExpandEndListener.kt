/*
 * Animator listener for the expand animation: when it ends, it sets the input width to
 * MATCH_PARENT so the input fills its parent instead of keeping the last animated pixel width,
 * then runs the optional completion.
 */
package com.yandex.pay.core.ui.fragments

import android.animation.Animator
import android.view.ViewGroup

internal class ExpandEndListener(
    private val setWidth: (Int) -> Unit,
    private val completion: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        completion?.invoke()
    }

    override fun onAnimationStart(animator: Animator) { }

    /**
     * A cancelled Animator still calls onAnimationEnd afterwards, so the width is still reset to
     * MATCH_PARENT after a cancel.
     */
    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationRepeat(animator: Animator) { }
}
