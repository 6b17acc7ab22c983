/*
 * Feeds every touch on the view into a GestureDetector and also lets the view handle it, because
 * onTouch returns false. Subclasses override onSwipeDown to react.
 */
package kz.ixtario.chocofoodapp.core.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports a downward fling over the view to [onSwipeDown]; other touches go on to the view.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The fling's start event can be null; with no start there is no distance to measure,
            // so the fling is ignored.
            val start = e1 ?: return false
            val dy = e2.y - start.y
            // E.g. a move 150 px down and 40 px sideways at 800 px/s counts as a swipe down; an
            // upward move never counts, because dy is then negative.
            if (dy > SWIPE_DISTANCE && abs(dy) > abs(e2.x - start.x) && velocityY > SWIPE_VELOCITY) {
                onSwipeDown()
                return true
            }
            return false
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return false
    }

    open fun onSwipeDown() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
