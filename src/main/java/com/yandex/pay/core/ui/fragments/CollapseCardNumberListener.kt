/*
 * Animator listener for the collapse animation: when it ends, it runs the optional completion and
 * then tells the fragment's view model to collapse the card number input; start, cancel and repeat
 * events do nothing.
 */
package com.yandex.pay.core.ui.fragments

import android.animation.Animator

internal class CollapseCardNumberListener(
    private val completion: (() -> Unit)?,
    private val fragment: BindCardFragment
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        completion?.invoke()
        fragment.viewModel.collapseCardNumberInput()
    }

    override fun onAnimationStart(animator: Animator) { }

    /**
     * A cancelled Animator still calls onAnimationEnd afterwards, so the collapse is still
     * reported after a cancel.
     */
    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationRepeat(animator: Animator) { }
}
