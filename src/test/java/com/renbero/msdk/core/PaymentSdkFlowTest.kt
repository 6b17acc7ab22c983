/*
 * Drives the core SDK's interactors end to end on Robolectric against StandInServer.server. pay
 * creates a session, runs init, then a new card sale, and optionally a 3-D Secure step, with every
 * step reporting into one Outcome that implements both delegates. Callbacks arrive asynchronously,
 * so each step polls with waitFor until the expected field is set or an error appears. The three
 * tests differ only in the card's expiry and in whether 3-D Secure data is sent, and each checks
 * the final payment status.
 */
package com.renbero.msdk.core

import android.os.Looper
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.interactors.init.InitDelegate
import com.renbero.msdk.core.domain.interactors.init.InitRequest
import com.renbero.msdk.core.domain.interactors.pay.PayDelegate
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureCustomerInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kz.ixtario.chocofoodapp.StandInServer

/**
 * One card payment through the SDK core against the stand-in gateway: init, a new card sale, and
 * the status polling that reports the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSdkFlowTest {

    /**
     * Reading this field when the test instance is built starts the server once, before any call
     * reaches the network.
     */
    private val server = StandInServer.server

    /**
     * Polls for up to 30 seconds, idling the main looper every 20 ms so that posted delegate
     * callbacks run. If the condition still does not hold at the end, the final assert fails with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * One object collects what both delegates report, and a field left null means that callback
     * never came. Callbacks the tests don't check are no-ops.
     */
    private class Outcome : PayDelegate, InitDelegate {
        var methods: List<PaymentMethod>? = null
        var payment: Payment? = null
        /**
         * Set only by onCompleteWithDecline, which also stores the payment, so a decline shows as
         * payment set together with declined true.
         */
        var declined = false
        var error: String? = null

        override fun onInitReceived(paymentMethods: List<PaymentMethod>, savedAccounts: List<SavedAccount>) {
            methods = paymentMethods
        }

        override fun onPaymentRestored(payment: Payment) = Unit
        override fun onCustomerFields(customerFields: List<CustomerField>) = Unit
        override fun onPaymentCreated() = Unit
        override fun onClarificationFields(clarificationFields: List<ClarificationField>, payment: Payment) = Unit
        override fun onStatusChanged(status: PaymentStatus, payment: Payment) = Unit
        var threeDSecurePage: ThreeDSecurePage? = null

        override fun onThreeDSecure(threeDSecurePage: ThreeDSecurePage, isCascading: Boolean, payment: Payment) {
            this.threeDSecurePage = threeDSecurePage
        }
        override fun onThreeDSecureRedirectComplete() = Unit

        override fun onCompleteWithSuccess(payment: Payment) {
            this.payment = payment
        }

        override fun onCompleteWithDecline(isTryAgain: Boolean, paymentMessage: String, payment: Payment) {
            this.payment = payment
            declined = true
        }

        override fun onError(code: ErrorCode, message: String) {
            // Code and message are joined into one string, so a failing assertEquals(null, error)
            // shows both.
            error = "$code: $message"
        }
    }

    private fun pay(
        pan: String,
        expiry: CardDate,
        threeDSecureInfo: ThreeDSecureInfo? = null,
        onThreeDSecure: (MSDKCoreSession, ThreeDSecurePage) -> Unit = { _, _ -> },
    ): Outcome {
        appContext = RuntimeEnvironment.getApplication()
        val session = MSDKCoreSession(MSDKCoreSessionConfig.release("", ""))
        val outcome = Outcome()
        // The order id combines the expiry year with whether 3-D Secure data is sent, giving each
        // test its own id: flow-2030-false, flow-2020-false and flow-2030-true.
        val info = PaymentInfo(1, "flow-${expiry.year}-${threeDSecureInfo != null}", 15585, "KZT", "Order",
            customerId = "customer-1", threeDSecureInfo = threeDSecureInfo)
        session.initInteractor.execute(InitRequest(info, null, emptyList()), outcome)
        // Init must finish before the sale starts, and an init error fails here instead of
        // surfacing later as a timeout.
        waitFor { outcome.methods != null || outcome.error != null }
        assertEquals(null, outcome.error)
        session.payInteractor.execute(NewCardSaleRequest("123", pan, expiry, "JOHN DOE"), outcome)
        // The sale ends either with a final payment or with a 3-D Secure page that needs the
        // customer's step.
        waitFor { outcome.payment != null || outcome.threeDSecurePage != null || outcome.error != null }
        // The handler runs and a second wait follows only when a page came. With the default no-op
        // handler nothing confirms the page, so that second wait could end only by timeout.
        outcome.threeDSecurePage?.let { page ->
            onThreeDSecure(session, page)
            waitFor { outcome.payment != null || outcome.error != null }
        }
        session.cancel()
        return outcome
    }

    @Test
    fun cardThatPassesTheChecksIsPaid() {
        val outcome = pay("4111111111111111", CardDate(12, 2030))
        assertEquals(null, outcome.error)
        assertNotNull(outcome.payment)
        assertEquals(PaymentStatus.SUCCESS, outcome.payment?.status)
        // Only the first six digits are compared, so the check holds whether or not the rest of
        // the returned number is masked.
        assertEquals("4111111111111111".take(6), outcome.payment?.account?.number?.take(6))
    }

    @Test
    fun expiredCardIsDeclined() {
        // The expiry of January 2020 is past, and the outcome must be a decline with no error.
        val outcome = pay("4111111111111111", CardDate(1, 2020))
        assertEquals(null, outcome.error)
        assertTrue(outcome.declined)
        assertEquals(PaymentStatus.DECLINE, outcome.payment?.status)
    }

    @Test
    fun threeDSecurePageConfirmedByTheCustomerPaysTheCard() {
        val outcome = pay(
            "4111111111111111",
            CardDate(12, 2030),
            ThreeDSecureInfo(ThreeDSecureCustomerInfo(billingRegionCode = "KZ"))
        ) { session, page ->
            // The bank's page was loaded for the form; the customer confirms there, and the page
            // then goes to the return URL.
            assertTrue(page.content.orEmpty().contains("Confirm"))
            // The page id is the last path segment of loadUrl. Fetching the confirm endpoint for
            // that id acts as the customer's confirmation on the bank page.
            val pid = page.loadUrl!!.substringAfterLast("/")
            URL("${server.baseUrl()}/gw/acs/$pid/confirm").openStream().use { it.readBytes() }
            // Passing returnUrl tells the interactor that the redirect finished, and pay then
            // waits for the final payment.
            session.payInteractor.threeDSecureRedirectHandle(page.returnUrl!!)
        }
        assertEquals(null, outcome.error)
        assertEquals(PaymentStatus.SUCCESS, outcome.payment?.status)
    }
}
