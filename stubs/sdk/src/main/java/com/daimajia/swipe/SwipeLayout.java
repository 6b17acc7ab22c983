// Stand-in for daimajia's SwipeLayout (the served library is built on the old support library), with only the members
// the app calls: the last child is the surface, a drag edge's bottom view is uncovered when the surface is dragged or
// toggled aside by the bottom view's width (PullOut: the bottom view follows the surface; LayDown: it stays put).
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    /** Told when the surface has been moved fully open or back closed. */
    public interface SwipeListener {
        /**
         * The library's listener also has start-open, start-close, update and hand-release
         * callbacks; this stub's listener hears only of a finished open or close.
         */
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge;
    private View bottomView;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private float offset;
    private float downX, downY, downOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    /**
     * Here a second call replaces the first edge and view, unlike the library, which keeps a
     * bottom view for each edge added.
     */
    public void addDrag(DragEdge edge, View child) {
        dragEdge = edge;
        bottomView = child;
        applyOffset();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return offset != 0 && offset == openOffset();
    }

    public void open(boolean smooth) {
        moveTo(openOffset(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0, smooth);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (isOpen()) close(smooth); else open(smooth);
    }

    /** The bottom view: the one given to addDrag, else the first child laid out under the surface. */
    private View bottom() {
        if (bottomView == null && getChildCount() > 1) {
            bottomView = getChildAt(0);
            int gravity = ((LayoutParams) bottomView.getLayoutParams()).gravity;
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            dragEdge = horizontal == Gravity.LEFT ? DragEdge.Left : DragEdge.Right;
        }
        return bottomView;
    }

    private boolean edgeEnabled() {
        return swipeEnabled && bottom() != null && (dragEdge == DragEdge.Left ? leftSwipeEnabled : rightSwipeEnabled);
    }

    /** The surface's translation when open: the bottom view's width, to the left for the right edge. */
    private float openOffset() {
        View bottom = bottom();
        if (bottom == null) return 0;
        // In this stub, Top and Bottom fall through to the Right case, so the surface moves left;
        // the library drags the surface vertically for those edges.
        return dragEdge == DragEdge.Left ? bottom.getWidth() : -bottom.getWidth();
    }

    private void moveTo(float target, boolean smooth) {
        if (animator != null) animator.cancel();
        if (!smooth || !isLaidOut()) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        boolean wasOpen = isOpen();
        boolean wasClosed = offset == 0;
        offset = value;
        applyOffset();
        if (!wasOpen && isOpen()) for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
        if (!wasClosed && offset == 0) for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        View bottom = bottom();
        if (surface == null || bottom == null || surface == bottom) return;
        surface.setTranslationX(offset);
        if (showMode == ShowMode.LayDown) {
            bottom.setTranslationX(0);
        } else if (dragEdge == DragEdge.Left) {
            bottom.setTranslationX(surface.getLeft() + offset - bottom.getRight());
        } else {
            bottom.setTranslationX(surface.getRight() + offset - bottom.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (offset != 0) offset = openOffset();
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!edgeEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
                if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!edgeEnabled()) return super.onTouchEvent(event);
        float open = openOffset();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = downOffset + event.getX() - downX;
                setOffset(open < 0 ? Math.max(open, Math.min(0, moved)) : Math.min(open, Math.max(0, moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveTo(Math.abs(offset) > Math.abs(open) / 2 ? open : 0, true);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
