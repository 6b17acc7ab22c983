/*
 * Runs the whole UI payment form in verify mode. A bare host activity builds the launch intent
 * through LanraLiaPaymentSDK, and Robolectric starts PaymentActivity with that intent. The test
 * reaches the form's view models through the activity's ViewModelProvider to fill in the card and
 * pay. Each asynchronous stage is awaited with waitFor before the test checks the final state, the
 * payment type and the result code the activity finishes with.
 */
package com.renbero.msdk.ui

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.renbero.msdk.ui.presentation.main.FinalPaymentState
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import kz.lanralia.msdk.ui.LanraLiaActionType
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentSDK
import kz.lanralia.msdk.ui.paymentOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kz.ixtario.chocofoodapp.StandInServer

/**
 * The payment form the app opens to verify a card: the host activity opens the session on the
 * stand-in gateway, shows the card form with the gateway's texts, and the card entered there is verified.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityFlowTest {

    /**
     * Reading this field starts the server before the activity opens its session.
     */
    private val server = StandInServer.server

    /**
     * Waits up to 30 seconds, letting the main looper run what the form posted every 20 ms, and
     * fails the test with "timed out" when the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun cardIsVerifiedThroughTheForm() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A zero amount goes with the Verify action set below.
        val info = LanraLiaPaymentInfo(merchantId = 7, null, amount = 0L, currency = "KZT", description = "Save card", customerId = "7", country = "KZ")
        val intent = LanraLiaPaymentSDK(host, paymentOptions {
            paymentInfo = info
            actionType = LanraLiaActionType.Verify
        }).intent
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // Both view models come from the activity's own ViewModelStore, so they are the instances
        // the form itself uses and not new ones.
        val methods = ViewModelProvider(activity)[PaymentMethodsViewModel::class.java]
        val main = ViewModelProvider(activity)[MainViewModel::class.java]

        // The method list arrives with init, and until it is non-null no card method can be
        // picked.
        waitFor { methods.lastState.paymentMethods != null }
        // The form's labels are the texts the gateway sent with the session.
        assertEquals("Card number", getStringOverride("title_card_number"))
        // single() fails the test if the form offered no card method or more than one.
        val card = methods.lastState.paymentMethods!!.filterIsInstance<UIPaymentMethod.UICardPayPaymentMethod>().single()
        card.pan = "4111111111111111"
        card.cvv = "123"
        // Expiry is entered as the four digits MMYY, the way a user types it.
        card.expiry = "1230"
        card.cardHolder = "JOHN DOE"
        // The card method's own customer fields are passed back unchanged.
        main.payNewCard(card, SDKActionType.Verify, card.paymentMethod.customerFields)

        // Either a final screen or an error ends the wait, so an error is reported by the next
        // assert instead of as a timeout.
        waitFor { main.lastState.finalView != null || main.lastState.error != null }
        assertEquals(null, main.lastState.error)
        assertEquals(FinalPaymentState.Success, main.lastState.finalView)
        assertEquals("verify", main.payment?.type)

        // Leaving the success screen hands the result to the app: 1 means the card was added.
        waitFor { activity.onBackPressedDispatcher.hasEnabledCallbacks() }
        // Waiting for an enabled callback first makes this press reach the form's own handler and
        // not the activity's default back handling.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
        // resultCode is the code the activity set before finishing, and it must equal the SDK's
        // success code.
        assertEquals(LanraLiaPaymentSDK.RESULT_SUCCESS, shadowOf(activity).resultCode)
    }
}
