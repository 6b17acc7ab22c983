/*
 * Pays a card order through the realtime path. The test logs in, stores the user id that names the
 * user's channel, connects the app's centrifugo manager and places a card order on the server. It
 * opens the completion screen for that order, taps continue-payment, builds the payment page from
 * the intent that tap started, and checks that the page loaded the checkout for the order's
 * payment. Once the channel is subscribed, it marks the payment paid on the server. The event then
 * finishes the page with SUCCESS, and the completion screen hides continue-payment.
 */
package kz.ixtario.chocofoodapp.cart

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import io.github.centrifugal.centrifuge.SubscriptionState
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse.PaymentStatus
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A card order is paid on the payment page opened from the completion screen; the page closes on the realtime payment event, the order stops asking for payment. */
@RunWith(RobolectricTestRunner::class)
class WebPaymentTest {

    @Test
    fun paymentPageFromTheCompletionScreenClosesOncePaid() {
        val token = ProfileTestSupport.login("+77015550703")
        val app = RuntimeEnvironment.getApplication() as AppController
        val userId = ProfileTestSupport.serverProfile(token).getInt("id")
        // commit writes before returning, so the id is in preferences before the manager connects;
        // the channel checked below is named with the same id.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("user_id", userId).commit()
        app.centrifugoManager.connect()
        val order = CartTestSupport.placeCardOrder(token)

        val completion = Robolectric.buildActivity(CompletionOrderActivity::class.java, Intent(app, CompletionOrderActivity::class.java)
            .putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, order.getInt("order_id"))).setup().get()
        val continuePayment = { completion.findViewById<View>(R.id.flContinuePayment) }
        // Waiting for the order number as well makes sure the order has loaded, not only the
        // layout.
        assertTrue(CartTestSupport.awaitUntil { continuePayment()?.visibility == View.VISIBLE &&
            completion.findViewById<TextView>(R.id.tvOrderNumber)?.text?.isNotEmpty() == true })
        continuePayment()!!.performClick()
        var intent: Intent? = null
        // Each poll pops one intent; the loop stops at the payment activity's intent, which then
        // builds the page.
        assertTrue(CartTestSupport.awaitUntil { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == PaymentStatusActivity::class.java.name })
        val page = Robolectric.buildActivity(PaymentStatusActivity::class.java, intent).setup().get()
        val paymentId = order.getInt("payment_id")
        // Only the end of the URL is checked: a payment id of 12 would need it to end with
        // "/pay/checkout/12".
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webViewPayment)).lastLoadedUrl.endsWith("/pay/checkout/$paymentId"))

        val channel = { app.centrifugoManager.client.getSubscription("ixtario:active_orders#$userId") }
        // Paying happens only after the subscription is SUBSCRIBED, so the payment event is
        // published to an active subscription.
        assertTrue(CartTestSupport.awaitUntil { channel()?.state == SubscriptionState.SUBSCRIBED })
        // A predicate that is never true turns awaitUntil into a fixed wait, whose result is
        // ignored, between subscribing and paying.
        CartTestSupport.awaitUntil(1_500) { false }
        CartTestSupport.pay(token, paymentId)
        assertTrue(CartTestSupport.awaitUntil { page.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(PaymentStatus.SUCCESS, shadowOf(page).resultIntent.getSerializableExtra("CENTRIFUGO_RESPONSE"))
        // Once the order no longer asks for payment, the completion screen drops continue-payment.
        assertTrue(CartTestSupport.awaitUntil { continuePayment()?.visibility != View.VISIBLE })
    }
}
