/*
 * Places one cash order per promocode and reads the tracking card's discount and total, keeping
 * only their digits. PIZZA20 takes 20 % of 2 000, which gives 400 and 2 000 + 800 + 150 − 400 = 2
 * 550. FREEDEL takes the whole 800 delivery, which gives 2 950 − 800 = 2 150.
 */
package kz.ixtario.chocofoodapp.orders

import android.view.View
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order card's total is dishes + delivery + service fee less the promocode discount, and the discount row shows
 * the discount: 20 % of the dishes, or a delivery discount no larger than the delivery itself.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTotalsTest {

    /**
     * Keeps only the digits, so grouping spaces and currency symbols do not affect the comparison;
     * for example "2 550" becomes "2550".
     */
    private fun digits(activity: android.app.Activity, id: Int) =
        activity.findViewById<TextView>(id).text.toString().filter { it.isDigit() }

    @Test
    fun discountsAreSubtractedFromTheTotal() {
        val token = OrdersTestSupport.login()
        // 2 000 dishes (the Margherita's own -20 %), 800 delivery, 150 service fee.
        for ((code, discount, total) in listOf(Triple("PIZZA20", "400", "2550"), Triple("FREEDEL", "800", "2150"))) {
            // Each promocode gets a new order and its own tracking screen, so the cases do not
            // share state on screen.
            val activity = OrdersTestSupport.openTracking(OrdersTestSupport.placeCashOrder(token, code))
            // The code is each assertion's message, so a failure names the promocode that broke.
            assertEquals(code, View.VISIBLE, activity.findViewById<View>(R.id.llPromocodeUsed).visibility)
            assertEquals(code, discount, digits(activity, R.id.tvPromomocodeUsedValue))
            assertEquals(code, total, digits(activity, R.id.tvTotalValue))
        }
    }
}
