/*
 * Adds even spacing around list items.
 */
package kz.ixtario.chocofoodapp.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space, in pixels, around every item of a list; the first item gets it above too.
 */
public class RecyclerViewDecorator extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecyclerViewDecorator(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 16, every item gets 16 px left, right and below, and only position 0 gets 16
        // on top, so the gap between items stays 16, not 32.
        outRect.set(mSpace, parent.getChildAdapterPosition(view) == 0 ? mSpace : 0, mSpace, mSpace);
    }
}
