/*
 * Covers actions on the order page after a cash order is placed through OrdersTestSupport. One
 * test opens live tracking, taps flChangeOrder and expects CartActivity to start. The other tests
 * cancel the order first with OrdersTestSupport.cancel, then open its page in HistoryActivity
 * through HistorySingleFragment. Started activities are read from the shadow's
 * nextStartedActivity, which removes each intent as it returns it.
 */
package kz.ixtario.chocofoodapp.orders

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.discovery.DiscoveryTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Change order" on a new order cancels it and puts its dishes back into the cart; a cancelled order shows why, repeats and offers the order page's collections. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelTest {

    @Test
    fun changingANewOrderCancelsItAndOpensTheCart() {
        val orderId = OrdersTestSupport.placeCashOrder(OrdersTestSupport.login())
        val activity = OrdersTestSupport.openTracking(orderId)
        val change = activity.findViewById<View>(R.id.flChangeOrder)
        // The change button has to be visible on an order that is still new.
        assertEquals(View.VISIBLE, change.visibility)

        change.performClick()
        var next: Intent? = null
        var shown: CharSequence? = null
        // Each poll records any snackbar text, so that if no cart starts the failure message shows
        // why.
        val started = OrdersTestSupport.idleUntil {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { shown = it.text }
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        // started is false when no activity was started within the wait.
        assertTrue("no cart; snackbar: $shown", started)
        assertEquals(CartActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aCancelledOrderShowsItsErrorReasonAndIsRepeatedIntoTheCart() {
        val activity = openCancelledOrder()

        val reason = { activity.findViewById<TextView>(R.id.tvErrorReasonValue) }
        assertTrue(OrdersTestSupport.idleUntil { reason()?.text?.isNotEmpty() == true })
        // The reason text must be exactly the one the server gives for the cancellation.
        assertEquals("Order cancelled", reason().text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llErrorReason).visibility)

        activity.findViewById<View>(R.id.btnRepeat).performClick()
        // The repeat button must lead to CartActivity being started.
        assertTrue(OrdersTestSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == CartActivity::class.java.name })
    }

    @Test
    fun aCancelledOrderShowsTheOrderPagesDishCollection() {
        // In this test only, an Almaty address is chosen before the collections are checked.
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val activity = openCancelledOrder()

        val collections = { activity.findViewById<RecyclerView>(R.id.rvCollection) }
        // The collection list must be visible and hold at least one item.
        assertTrue(OrdersTestSupport.idleUntil { collections()?.visibility == View.VISIBLE && (collections().adapter?.itemCount ?: 0) > 0 })
    }

    /** Places a cash order, cancels it and opens its order page. */
    private fun openCancelledOrder(): HistoryActivity {
        val token = OrdersTestSupport.login()
        val orderId = OrdersTestSupport.placeCashOrder(token)
        // The cancel happens before the page opens, so the page loads the order already cancelled.
        OrdersTestSupport.cancel(token, orderId)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // HistorySingleFragment.newInstance takes the order id; displayFragment shows it in the
        // history activity.
        activity.displayFragment(HistorySingleFragment.newInstance(orderId))
        return activity
    }
}
