/*
 * Opens the two web payment screens from their newIntent factories and checks what each WebView
 * loaded. It then feeds a payment event straight into the fragment's paymentChanged and checks
 * that the activity finishes with RESULT_OK and the event's status. The secure page loads the HTML
 * it was given against the base URL passed with it. The status page navigates to the checkout URL
 * found in the first bill's response body. Both tests touch StandInServer.server first, so it is
 * running before the activities are built.
 */
package kz.ixtario.chocofoodapp.cart

import android.app.Activity
import android.webkit.WebView
import com.google.gson.Gson
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse.PaymentStatus
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 3-D Secure and payment pages show what the server sent and close with the status of the payment event. */
@RunWith(RobolectricTestRunner::class)
class PaymentPagesTest {

    /**
     * The page must finish itself with RESULT_OK and return the status as a serializable extra
     * under CENTRIFUGO_RESPONSE.
     */
    private fun assertClosedWith(activity: Activity, status: PaymentStatus) {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(status, shadowOf(activity).resultIntent.getSerializableExtra("CENTRIFUGO_RESPONSE"))
    }

    @Test
    fun securePageShowsTheBankPageAndClosesOnPayment() {
        StandInServer.server
        // The test later checks that 1007, the last argument, is the order code the fragment
        // subscribes with.
        val intent = SecurePageActivity.newIntent(RuntimeEnvironment.getApplication(), "<form id=\"acs\"></form>",
            "https://acs.example/3ds", 7, 1007)
        val activity = Robolectric.buildActivity(SecurePageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SecurePageFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(R.id.webview)
        // lastLoadDataWithBaseURL shows that the page is rendered from the HTML string with that
        // base URL, rather than loaded by navigating to the URL.
        assertEquals("https://acs.example/3ds", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        assertEquals(1007, fragment.getSubscriptionOrderCode())

        // The event's order id matches the subscription code 1007, and a SUCCESS status closes the
        // page.
        fragment.paymentChanged(CentrifugePaymentData(1007, PaymentStatus.SUCCESS))
        assertClosedWith(activity, PaymentStatus.SUCCESS)
    }

    @Test
    fun paymentStatusPageLoadsTheCheckoutAndClosesOnPayment() {
        StandInServer.server
        // The checkout URL sits under response_body.order of the bill entry, so parsing has to
        // reach through the bills list.
        val response = Gson().fromJson("""{"type":"payment","order_id":5,"status":"payment_waiting",
            "bills":[{"provider":"IOKA","response_body":{"order":{"checkout_url":"https://pay.example/checkout/5"}}}]}""",
            OrderPaymentStatusResponse::class.java)
        val intent = PaymentStatusActivity.newIntent(RuntimeEnvironment.getApplication(), response)
        val activity = Robolectric.buildActivity(PaymentStatusActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentStatusFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(R.id.webViewPayment)
        // lastLoadedUrl records a loadUrl call, so this page navigates to the checkout URL instead
        // of rendering HTML.
        assertEquals("https://pay.example/checkout/5", shadowOf(webView).lastLoadedUrl)

        // Closing is not limited to success: a FAILED event for order 5 also finishes the page and
        // carries FAILED back.
        fragment.paymentChanged(CentrifugePaymentData(5, PaymentStatus.FAILED))
        assertClosedWith(activity, PaymentStatus.FAILED)
    }
}
