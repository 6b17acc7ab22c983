/*
 * Places a cash order, opens history and searches the laid-out rows for one whose restaurant title
 * matches, then taps it and checks that tracking was started for the same order id. rowTitled lays
 * the list out before every search, because only attached child views can be matched.
 */
package kz.ixtario.chocofoodapp.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history screen lists the user's new order among the active ones, and a tap opens its live tracking. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    private fun RecyclerView.rowTitled(title: String): View? {
        // The exact 1080×1920 measure and layout create the visible rows; rows below that height
        // are not children and are never found.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Matches the rest_title text of each attached row exactly, and gives null while no row
        // matches.
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.rest_title)?.text?.toString() == title }
    }

    @Test
    fun historyListsTheActiveOrderAndOpensItsTracking() {
        val orderId = OrdersTestSupport.placeCashOrder(OrdersTestSupport.login())
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_orders)

        var row: View? = null
        // The wait's result is dropped here, and the assertNotNull below reports a timeout with
        // its message.
        OrdersTestSupport.idleUntil { row = list.rowTitled("Pizza Point"); row != null }
        assertNotNull("the active order is listed", row)

        row!!.performClick()
        val tracking = shadowOf(activity).nextStartedActivity
        assertEquals(TrackOrderActivity::class.java.name, tracking.component?.className)
        // getIntExtra gives 0 when the extra is missing, so a missing id fails against the real
        // order id.
        assertEquals(orderId, tracking.getIntExtra(TrackOrderActivity.ORDER_ID, 0))
    }
}
