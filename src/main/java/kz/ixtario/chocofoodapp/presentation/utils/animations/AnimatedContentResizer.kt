package kz.ixtario.chocofoodapp.presentation.utils.animations

import android.animation.LayoutTransition
import android.app.Activity
import android.view.ViewGroup

/**
 * Makes an activity's content change size smoothly, for example when the keyboard opens or closes
 * and the window resizes, instead of jumping to the new size.
 */
class AnimatedContentResizer {

    fun listen(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }
}
