/*
 * Runnable that smooth-scrolls a RecyclerView to its last item.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

internal class MenuFragmentProcessFoodsFromDatabaseClosure1x1x1(private val view: RecyclerView) : Runnable {
    override fun run() {
        val itemCount = view.adapter?.itemCount ?: 0
        // With no adapter or zero items, the index is clamped to 0 instead of -1; e.g. 7 items
        // give index 6.
        val lastIndex = max(0, itemCount - 1)
        view.smoothScrollToPosition(lastIndex)
    }
}
