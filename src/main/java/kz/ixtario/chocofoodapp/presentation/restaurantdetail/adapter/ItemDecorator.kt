/*
 * Adds left offsets between the items of a horizontal RecyclerView.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given horizontal spacing before every item but the first; a negative spacing makes
 * the items overlap.
 */
class ItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and items with no adapter position (-1) get no offset; with spacing 16, item
        // 1 starts 16 px after item 0.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing
        }
    }
}
