package kz.ixtario.chocofoodapp.presentation.views.tab_mediator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps a TabLayout and a list in step: tab i stands for the list section that starts at
 * indices[i] (shifted by the position offset of items shown above the sections). Picking a tab
 * scrolls the list to its section; scrolling the list selects the tab of the section on top.
 */
class TabbedListMediator(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val indices: List<Int>,
    private val isSmoothScroll: Boolean,
    private val coroutineScope: CoroutineScope
) {

    private var positionOffset = 0
    private var scrollingByTab = false
    private var releaseJob: Job? = null

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = scrollToTab(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) = scrollToTab(tab.position)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollingByTab) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            val tabIndex = indices.indexOfLast { it + positionOffset <= first }
            if (tabIndex >= 0 && tabIndex != tabLayout.selectedTabPosition) {
                tabLayout.removeOnTabSelectedListener(tabListener)
                tabLayout.getTabAt(tabIndex)?.select()
                tabLayout.addOnTabSelectedListener(tabListener)
            }
        }
    }

    fun setPositionOffset(offset: Int) {
        positionOffset = offset
    }

    fun attach() {
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
        releaseJob?.cancel()
    }

    private fun scrollToTab(tabIndex: Int) {
        val position = indices.getOrNull(tabIndex)?.plus(positionOffset) ?: return
        scrollingByTab = true
        if (isSmoothScroll) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                ?: recyclerView.scrollToPosition(position)
        }
        // The list's own scroll events during the jump must not move the tab selection back.
        releaseJob?.cancel()
        releaseJob = coroutineScope.launch {
            delay(RELEASE_DELAY_MILLIS)
            scrollingByTab = false
        }
    }

    companion object {
        private const val RELEASE_DELAY_MILLIS = 600L
    }
}
