/*
 * Checks the order history list's paging in HistoryActivity, whose RecyclerView adapter is a
 * ConcatAdapter that contains a HistoryAdapter. The first test places 12 cash orders for a fresh
 * phone and keeps scrolling until the HistoryAdapter holds all of them. The second test follows
 * the adapter's loadStateFlow for a phone with no orders until paging reports its end.
 */
package kz.ixtario.chocofoodapp.orders

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import kz.ixtario.chocofoodapp.presentation.history.adapter.HistoryAdapter
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The history list fetches the stand-in's next page (10 orders a page) when scrolled to its end; an empty history loads as an empty list. */
@RunWith(RobolectricTestRunner::class)
class HistoryPagingTest {

    @Test
    fun scrollingLoadsTheNextPage() {
        val token = ProfileTestSupport.login("+77015551001")
        // 12 orders, at 10 a page, means a full first page plus 2 orders that only a second load
        // brings in.
        repeat(12) { OrdersTestSupport.placeCashOrder(token) }
        val list = Robolectric.buildActivity(HistoryActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerview_orders)
        // Only the HistoryAdapter's count is used, so the ConcatAdapter's other adapters do not
        // add to it; the count is 0 until that adapter is found.
        val history = { (list.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<HistoryAdapter>()?.firstOrNull()?.itemCount ?: 0 }

        assertTrue(OrdersTestSupport.idleUntil {
            // The list is measured and laid out by hand at 1080x1920 on each poll, so that
            // scrolling has a size and rows to work with.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Scrolling to the last item of the whole ConcatAdapter is what asks for the next
            // page; with no adapter this goes to position 0.
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            history() == 12
        })
    }

    @Test
    fun anEmptyHistoryLoadsAsAnEmptyList() {
        ProfileTestSupport.login("+77015553301")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val history = (activity.findViewById<RecyclerView>(R.id.recyclerview_orders).adapter as ConcatAdapter).adapters.filterIsInstance<HistoryAdapter>().first()
        var state: CombinedLoadStates? = null
        // The collector keeps only the latest CombinedLoadStates in state.
        activity.lifecycleScope.launch { history.loadStateFlow.collect { state = it } }
        // The wait also stops on a refresh error; its result is not asserted, and the next line
        // reports the refresh state if paging has not ended.
        OrdersTestSupport.idleUntil { state?.refresh is LoadState.Error || state?.append?.endOfPaginationReached == true }
        assertTrue("history load: ${state?.refresh}", state?.append?.endOfPaginationReached == true)
    }
}
