/*
 * Handles raw touches on a view. Pressing down runs action. Lifting up runs onSwipeDown if the
 * finger ended lower on screen than where it started, and runs action2 otherwise. A quick, nearly
 * still tap also calls the view's performClick, so its click listeners still fire.
 */
package kz.ixtario.chocofoodapp.presentation.listeners

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

class TouchAndClickListener(
    val action: () -> Unit,
    val action2: () -> Unit,
    val onSwipeDown: (() -> Unit)? = null
) :
    View.OnTouchListener {
    private var actionDownPoint = PointF(0f, 0f)
    private var previousPoint = PointF(0f, 0f)
    private var touchDownTime = 0L
    private var initialX = 0
    private var initialY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val currentPoint = PointF(event.x, event.y)
                actionDownPoint = currentPoint
                previousPoint = currentPoint
                initialY = event.rawY
                touchDownTime = now()
                action.invoke()
                true
            }
            MotionEvent.ACTION_UP -> {
                val currentPoint = PointF(event.x, event.y)
                val currentY = event.rawY
                // A tap must last under 200 ms and move under 10 px, counted as x plus y movement.
                // For example, a release 3 px right and 4 px down scores 7 and counts as a click.
                val touchTimeIsInRange = now() - touchDownTime < touchTimeFactor
                val movementIsInRange =
                    Math.abs(currentPoint.x - actionDownPoint.x) + Math.abs(currentPoint.y - actionDownPoint.y) < touchMoveFactor

                if(movementIsInRange && touchTimeIsInRange) {
                    v.performClick()
                }

                // Any downward travel, even a single pixel, counts here. If onSwipeDown is null,
                // such a release runs nothing.
                if(initialY < currentY) {
                    onSwipeDown?.invoke()
                }else action2.invoke()

                true
            }
            MotionEvent.ACTION_MOVE -> {
                val currentPoint = PointF(event.x, event.y)
                previousPoint = currentPoint
                true
            }
            else -> false
        }
    }

    private fun now(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        private const val touchMoveFactor = 10
        private const val touchTimeFactor = 200
    }
}
