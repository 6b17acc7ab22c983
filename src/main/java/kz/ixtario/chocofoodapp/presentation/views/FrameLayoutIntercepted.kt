/*
 * Keeps every touch for this layout: its children never get touch events, so taps and gestures
 * reach only the layout's own onTouchEvent and listeners.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class FrameLayoutIntercepted @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs){
    // Takes every touch event away from the children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
