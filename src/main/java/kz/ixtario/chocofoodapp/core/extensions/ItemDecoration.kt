/*
 * Adds space around list rows by setting the same offsets on every row.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list rows: [verticalSpaceDp] below each row, [horizontalSpaceDp] on both sides.
 */
class ItemDecoration(private val verticalSpaceDp: Int, private val horizontalSpaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No top offset is set, so the first row sits flush with the list's top; each size goes
        // through dpToPx on every call.
        outRect.bottom = verticalSpaceDp.dpToPx
        outRect.left = horizontalSpaceDp.dpToPx
        outRect.right = horizontalSpaceDp.dpToPx
    }
}
