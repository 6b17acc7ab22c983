/*
 * Links tabs and list positions in both directions through indices plus positionOffset. A tab tap
 * scrolls the list and raises isTabScrolling, which silences onScrolled until the user drags or a
 * 600 ms coroutine on scope clears it. Otherwise scrolling selects the last section starting at or
 * above the first visible item. Nothing happens until attach.
 */
package kz.ixtario.chocofoodapp.presentation.views.tab_mediator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps a TabLayout and a list in step: tab i stands for the list item at indices[i] (plus the
 * position offset of items placed before them). Choosing a tab scrolls the list there; scrolling
 * the list selects the tab of the section at the top.
 */
class TabbedListMediator(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val indices: List<Int>,
    private val isSmoothScroll: Boolean,
    private val scope: CoroutineScope
) {
    /**
     * Number of list items before the first section, added to every entry of indices; it stays 0
     * until setPositionOffset is called.
     */
    private var positionOffset = 0
    private var isAttached = false
    // Set while a tab tap scrolls the list, so the scroll does not select other tabs on its way.
    private var isTabScrolling = false
    private var releaseJob: Job? = null

    fun setPositionOffset(offset: Int) {
        positionOffset = offset
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A user drag ends a tap-driven scroll at once, so the tabs follow the finger again
            // without waiting for the delay.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isTabScrolling = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isTabScrolling) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            // With indices [0, 5, 9] and offset 1, first visible item 7 gives tab 1 (5+1 ≤ 7, 9+1
            // > 7). Above the first section, indexOfLast yields -1, which is coerced to tab 0.
            val tabIndex = indices.indexOfLast { it + positionOffset <= first }.coerceAtLeast(0)
            if (tabIndex != tabLayout.selectedTabPosition && tabIndex < tabLayout.tabCount) {
                tabLayout.selectTab(tabLayout.getTabAt(tabIndex))
            }
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = scrollToTab(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        // Tapping the current tab again scrolls back to the start of its section.
        override fun onTabReselected(tab: TabLayout.Tab) = scrollToTab(tab)
    }

    private fun scrollToTab(tab: TabLayout.Tab) {
        // Only taps scroll: a selection made by onScrolled comes while the list is moving.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE && !isTabScrolling) return
        // A tab with no entry in indices scrolls nothing.
        val target = indices.getOrNull(tab.position)?.plus(positionOffset) ?: return
        isTabScrolling = true
        if (isSmoothScroll) recyclerView.smoothScrollToPosition(target) else recyclerView.scrollToPosition(target)
        // Only the latest tap's timer may clear the flag, so an earlier timer cannot cut a newer
        // scroll short.
        releaseJob?.cancel()
        releaseJob = scope.launch {
            delay(SCROLL_RELEASE_DELAY)
            isTabScrolling = false
        }
    }

    fun attach() {
        // Repeated attach or detach calls are ignored, so the listeners are never registered
        // twice.
        if (isAttached) return
        isAttached = true
        recyclerView.addOnScrollListener(onScrollListener)
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun detach() {
        if (!isAttached) return
        isAttached = false
        releaseJob?.cancel()
        recyclerView.removeOnScrollListener(onScrollListener)
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }

    companion object {
        private const val SCROLL_RELEASE_DELAY = 600L
    }
}
