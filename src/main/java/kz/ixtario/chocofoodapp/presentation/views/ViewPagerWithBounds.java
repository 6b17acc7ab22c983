/*
 * A ViewPager that reports horizontal drags past its first or last page to a listener. Touch-down
 * records the start point. Each move compares the current point with that start and calls the
 * matching listener method when the pager is on an edge page. Every event still goes to the normal
 * ViewPager intercept logic, so paging is unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerWithBounds extends ViewPager {
    OnSwipeOutListener mListener;
    private float mStartDragX;
    private float mStartDragY;
    /**
     * Minimum horizontal travel, in MotionEvent coordinate units, before an edge drag counts.
     */
    private float MIN_MOVE = 50.0f;

    public ViewPagerWithBounds(Context context) {
        super(context);
    }

    public ViewPagerWithBounds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartDragX = x;
                mStartDragY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(mStartDragX - x);
                float dy = Math.abs(mStartDragY - y);
                // A rightward drag that is mostly horizontal, for example start x 100 and current
                // x 160, gives 100 < 110 and fires at page 0, possibly on every move event of one
                // drag.
                if (mStartDragX < x - MIN_MOVE && dx > dy && getCurrentItem() == 0) {
                    mListener.onSwipeOutAtStart();
                } else if (mStartDragX > x + MIN_MOVE && dx > dy && getCurrentItem() == getAdapter().getCount() - 1) {
                    // The mirror case is a leftward drag beyond the threshold on the last page,
                    // which needs a non-null adapter.
                    mListener.onSwipeOutAtEnd();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnSwipeOutListener {
        void onSwipeOutAtEnd();

        void onSwipeOutAtStart();
    }
}
