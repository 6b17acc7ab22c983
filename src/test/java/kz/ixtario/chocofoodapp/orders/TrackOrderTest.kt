package kz.ixtario.chocofoodapp.orders

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomUserBalanceView
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Live tracking shows the new order's card (number, status, total) under the map, its status as the server moves it and the courier once it is on its way. */
@RunWith(RobolectricTestRunner::class)
class TrackOrderTest {

    @Test
    fun trackingShowsTheNewOrder() {
        val orderId = OrdersTestSupport.placeCashOrder(OrdersTestSupport.login())
        val activity = OrdersTestSupport.openTracking(orderId)

        val card = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(card.any { it is HistorySingleFragment })
        assertTrue(activity.findViewById<TextView>(R.id.tvOrderNumber).text.startsWith("\u2116"))
        assertEquals(activity.getString(R.string.fragment_history_order_status_new), activity.findViewById<TextView>(R.id.tvOrderStatus).text.toString())
        // 2 000 for the dish (2 500 less the restaurant's -20 % on it), 800 delivery below the tariff step of 5 000
        // and the city's service fee of 150.
        assertEquals("2950", activity.findViewById<TextView>(R.id.tvTotalValue).text.toString().filter { it.isDigit() })
    }

    @Test
    fun aTapOnTheFreedomBalanceCardRunsItsCallback() {
        // The Freedom balance card of the order card (HistorySingleFragment), with a callback registered on it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = FreedomUserBalanceView(activity, null)
        activity.setContentView(card, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        var tapped = false
        card.setOnBalanceInfoClick { tapped = true }
        card.setData(Gson().fromJson("""{"data": {"attributes": {"balance": 500}}}""", FreedomUser::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val now = SystemClock.uptimeMillis()
        val x = card.width / 2f
        val y = card.height / 2f
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tapped)
    }

    @Test
    fun statusFollowsTheServersSteps() {
        val token = OrdersTestSupport.login()
        OrdersTestSupport.connectRealtime(token)
        val activity = OrdersTestSupport.openTracking(OrdersTestSupport.placeCashOrder(token))
        val accepted = activity.getString(R.string.fragment_history_order_status_approved)
        assertTrue(OrdersTestSupport.idleUntil(45_000) { activity.findViewById<TextView>(R.id.tvOrderStatus).text.toString() == accepted })
        (activity.application as AppController).centrifugoManager.disconnect()
    }

    @Test
    fun theCourierShowsOnceTheOrderIsOnItsWay() {
        val token = OrdersTestSupport.login()
        OrdersTestSupport.connectRealtime(token)
        val activity = OrdersTestSupport.openTracking(OrdersTestSupport.placeCashOrder(token))
        // The stand-in hands the order to its courier two or three steps (of 20 s) after it is placed.
        assertTrue(OrdersTestSupport.idleUntil(120_000) {
            activity.findViewById<View>(R.id.flCourierInfo).isShown && activity.findViewById<TextView>(R.id.tvCourierName).text.toString() == "Courier"
        })
        (activity.application as AppController).centrifugoManager.disconnect()
    }
}
