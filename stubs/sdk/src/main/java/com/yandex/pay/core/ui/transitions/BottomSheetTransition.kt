// Stand-in for the Yandex Pay SDK's bottom sheet transition (the SDK is not served): keeps its animators and completion listener.
package com.yandex.pay.core.ui.transitions

import android.transition.Transition
import android.transition.TransitionValues

internal class BottomSheetTransition(val inAnimator: Int, val outAnimator: Int) : Transition() {
    var onAnimationComplete: (() -> Unit)? = null
        private set

    fun setOnAnimationCompleteListener(listener: () -> Unit) {
        onAnimationComplete = listener
    }

    override fun captureStartValues(transitionValues: TransitionValues) = Unit
    override fun captureEndValues(transitionValues: TransitionValues) = Unit
}
