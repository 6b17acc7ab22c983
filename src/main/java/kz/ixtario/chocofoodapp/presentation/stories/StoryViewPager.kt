/*
 * Extends ViewPager to report drags that try to go past the first or last page.
 * onInterceptTouchEvent records x at ACTION_DOWN and compares it with x on each ACTION_MOVE. A
 * rightward drag on page 0 calls onSwipeOutAtStart, and a leftward drag on the last page calls
 * onSwipeOutAtEnd.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class StoryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    constructor(context: Context) : this(context, null)

    var mListener: OnSwipeOutListener? = null

    interface OnSwipeOutListener {
        fun onSwipeOutAtStart()
        fun onSwipeOutAtEnd()
    }

    fun setOnSwipeOutListener(listener: OnSwipeOutListener) {
        mListener = listener
    }

    var mStartDragX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val x = ev.x
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> mStartDragX = x
            MotionEvent.ACTION_MOVE -> {
                // The check runs on every move event, so a single gesture can call the listener
                // many times.
                if (mStartDragX < x && currentItem == 0) {
                    mListener?.onSwipeOutAtStart()
                } else if (mStartDragX > x && currentItem == adapter?.count?.minus(1)) {
                    mListener?.onSwipeOutAtEnd()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
