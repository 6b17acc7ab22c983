/*
 * Reserves space below every row equal to its divider's intrinsic height and paints that divider
 * into the space. The row whose adapter position is the last index of items gets lastDivider.
 */
package kz.ixtario.chocofoodapp.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lines under an order's dish rows: the divider under each dish, the last divider (closing the
 * list) under the last one.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final Drawable lastDivider;
    /**
     * Read on every call, so the last row follows this list's current size rather than its size at
     * construction.
     */
    private final List<?> items;

    public CustomDividerItemDecoration(Drawable divider, Drawable lastDivider, List<?> items) {
        this.divider = divider;
        this.lastDivider = lastDivider;
        this.items = items;
    }

    private Drawable dividerOf(View child, RecyclerView parent) {
        return parent.getChildAdapterPosition(child) == items.size() - 1 ? lastDivider : divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = dividerOf(view, parent);
        // A null drawable reserves no space and is skipped when drawing.
        outRect.set(0, 0, 0, drawable == null ? 0 : drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable drawable = dividerOf(child, parent);
            if (drawable == null) {
                continue;
            }
            // Each line starts just below the child's bottom margin and spans the list's width
            // inside its padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }
}
