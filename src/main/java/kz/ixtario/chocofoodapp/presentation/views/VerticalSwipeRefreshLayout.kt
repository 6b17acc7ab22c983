/*
 * Keeps pull-to-refresh from taking sideways gestures. Once a touch drifts sideways past the touch
 * slop, the layout stops intercepting it until the next finger down. Any other gesture goes to
 * SwipeRefreshLayout.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Pull-to-refresh that lets horizontal swipes (banners, carousels inside it) pass to its children:
 * it only takes over a gesture that moves more vertically than horizontally.
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each gesture starts fresh: the start point is recorded and the previous gesture's
            // sideways flag is cleared.
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (horizontalDrag) return false
                // Only horizontal travel from the down point counts here. With a slop of 8 px, a
                // 10 px sideways move marks the whole gesture as horizontal.
                if (abs(event.x - startX) > touchSlop) {
                    horizontalDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontalDrag = false
        }
        return super.onInterceptTouchEvent(event)
    }
}
