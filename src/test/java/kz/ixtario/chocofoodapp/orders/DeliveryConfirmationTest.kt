package kz.ixtario.chocofoodapp.orders

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The delivery confirmation push opens the confirmation screen for its order; reporting an order that is only
 * placed, not on its way, brings back the stand-in's refusal.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryConfirmationTest {

    @Test
    fun pushOpensTheConfirmationAndTheAnswerIsShown() {
        val token = OrdersTestSupport.login()
        val orderId = OrdersTestSupport.placeCashOrder(token)
        // The place-order response does not return the hash, so it is read from the order's own
        // description.
        val hash = OrdersTestSupport.order(token, orderId).getString("delivery_request_id")
        val service = Robolectric.setupService(IxtarioFirebaseService::class.java)
        service.notificationHelper.initializeNotification(true, JSONObject(mapOf(
            "type" to "delivery_confirmation", "order_id" to orderId.toString(), "order_hash" to hash)))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // savedIntent is the intent that the notification's PendingIntent wraps, which is what
        // tapping the notification would start.
        val intent = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(OrderCancelActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(OrderCancelActivity::class.java, intent).setup().get()
        // The state line contains the order id that came in the intent, which shows that the
        // payload's order reached the screen.
        assertTrue(activity.findViewById<TextView>(R.id.textview_fragment_order_delivery_state_id).text.contains(orderId.toString()))
        activity.findViewById<View>(R.id.button_fragment_order_delivery_state_action).performClick()
        // The answer comes over the network, so the test idles until the dialog fragment has been
        // added.
        assertTrue(OrdersTestSupport.idleUntil { activity.supportFragmentManager.findFragmentByTag(DialogMessage.TAG) != null })
        val message = activity.supportFragmentManager.findFragmentByTag(DialogMessage.TAG) as DialogMessage
        assertEquals("The order is not being delivered", message.bodyText)
    }
}
