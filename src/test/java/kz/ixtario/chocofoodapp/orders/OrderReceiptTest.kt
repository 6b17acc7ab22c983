package kz.ixtario.chocofoodapp.orders

import android.view.View
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The receipt of a card-paid order shows the seller, the restaurant, the order's invoice number, its service fee, delivery, address and discount. */
@RunWith(RobolectricTestRunner::class)
class OrderReceiptTest {

    @Test
    fun receiptOfAPaidOrderShowsItsSellerAndNumber() {
        // Splits the result into the order id, which opens the receipt, and the order code, which
        // the receipt shows as the order number.
        val (orderId, code) = OrdersTestSupport.placePaidCardOrder(OrdersTestSupport.login())
        // The id travels as the ORDER_ID extra added to the intent from the screen's own
        // newIntent.
        val intent = OrderReceiptActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra(OrderReceiptActivity.ORDER_ID, orderId)
        val activity = Robolectric.buildActivity(OrderReceiptActivity::class.java, intent).setup().get()

        // Waits only for the seller line to be non-empty, as a sign that the receipt has loaded.
        assertTrue(OrdersTestSupport.idleUntil { activity.findViewById<TextView>(R.id.tvSellerValue).text.isNotEmpty() })
        assertEquals("Pizza Point LLP", activity.findViewById<TextView>(R.id.tvSellerValue).text.toString())
        assertEquals("Pizza Point", activity.findViewById<TextView>(R.id.tvRestaurantsValue).text.toString())
        // The number shown is the order code, not the order id used to open the screen.
        assertEquals(code.toString(), activity.findViewById<TextView>(R.id.tvOrderIdValue).text.toString())
        // The order's 150 service fee and 800 delivery.
        assertEquals("150 800", listOf(R.id.tvServiceFeeValue, R.id.tvDeliveryDeliveryValue)
            .joinToString(" ") { activity.findViewById<TextView>(it).text.toString() })
        // The order's own address: street, building, floor, flat and city.
        assertEquals("Abay Ave, 10, 3, 25, Almaty", activity.findViewById<TextView>(R.id.tvDeliveryAddressdValue).text.toString())
        // The order's discount shows its offer row.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvIxtarioOffer).visibility)
    }
}
