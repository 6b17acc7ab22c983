/*
 * Sets the incoming fragment's shared-element transitions for a bottom-sheet fragment change. When
 * animation is requested and the current root has a transition name, that root becomes the shared
 * element, with a slide-left enter and a slide-right return. Otherwise both transitions are
 * cleared.
 */
package com.yandex.pay.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.yandex.pay.core.R
import com.yandex.pay.core.ui.fragments.OnAppearance
import com.yandex.pay.core.ui.transitions.BottomSheetTransition

/**
 * Sets up animation for bottom sheet related fragments.
 */
internal fun FragmentTransaction.setUpFragmentAnimation(
    fragment: Fragment,
    currentFragmentRoot: View?,
    animated: Boolean
) {
    val root = currentFragmentRoot
    // A root without a transitionName cannot be used as a shared element, so that case takes the
    // non-animated branch.
    val transitionName = root?.transitionName
    if (animated && root != null && transitionName != null) {
        addSharedElement(root, transitionName)
        val inTransition = BottomSheetTransition(R.animator.yandexpay_slide_in_to_left, R.animator.yandexpay_slide_out_to_left)
        fragment.sharedElementEnterTransition = inTransition
        fragment.sharedElementReturnTransition = BottomSheetTransition(R.animator.yandexpay_slide_in_to_right, R.animator.yandexpay_slide_out_to_right)
        if (fragment is OnAppearance) {
            // Only fragments that implement OnAppearance are told when the enter slide finishes,
            // and the return transition gets no listener.
            inTransition.setOnAnimationCompleteListener {
                fragment.appearanceAnimationCompleted()
            }
        }
    } else {
        fragment.sharedElementEnterTransition = null
        fragment.sharedElementReturnTransition = null
    }
}
