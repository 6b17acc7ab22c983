/*
 * Animator listener that shows the FAB through the given interface when an animation starts and
 * dismisses it when the animation ends; cancel and repeat do nothing.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.animation.Animator
import kz.ixtario.chocofoodapp.presentation.interfaces.FabVisibilityInterface

class FabVisibilityAnimator(var fabVisibilityInterface: FabVisibilityInterface) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        fabVisibilityInterface.displayFab()
    }

    override fun onAnimationEnd(animation: Animator) {
        fabVisibilityInterface.dismissFab()
    }

}
