/*
 * Drives paged loading for a RecyclerView. On each scroll it reads the last visible position and
 * the item count from the layout manager, and when the end comes within visibleThreshold it calls
 * onLoadMore with the next page. A loading flag blocks further requests until the item count
 * grows, and a shrinking count resets the page. Subclasses implement onLoadMore, and resetState
 * restarts paging after the list is cleared.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Customized Endless Scroll Listener
 * Requests the next page once the last visible item comes within visibleThreshold of the item count.
 */
@Suppress("UNCHECKED_CAST", "unused")
abstract class EndlessScrollListener : RecyclerView.OnScrollListener {
    /**
     * For grids this is multiplied by spanCount, so 5 rows on a 3-column grid become 15 items.
     */
    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first item count seen is taken as the loaded baseline rather than
     * triggering a load.
     */
    private var loading = true
    private var startingPageIndex = 0

    internal var layoutManager: RecyclerView.LayoutManager

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.layoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Returns the largest position across the staggered spans. An empty array yields 0.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // A list that has shrunk, for example after a refresh, resets paging to the starting page.
        // An empty list also waits for new data before requesting more.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) { this.loading = true }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with 20 items, a threshold of 5 and last visible position 16, the sum 21
        // exceeds 20, so the next page is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }
}
