/*
 * Opens the bank cards screen with add tapped once. For each unsuccessful SDK result code, it
 * replays that code into the activity with no result intent and waits until the matching string
 * resource is shown anywhere in the window. Tapping add again at the end of each round starts the
 * next intent that the following round waits for, so decline, cancel and error are checked in
 * order on one screen.
 */
package kz.ixtario.chocofoodapp.payment

import android.content.Intent
import android.view.View
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.idleUntil
import kz.lanralia.msdk.ui.LanraLiaPaymentSDK
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bank cards screen tells the SDK form's decline, cancel and error results apart. */
@RunWith(RobolectricTestRunner::class)
class SdkResultCodesTest {

    @Test
    fun eachUnsuccessfulResultShowsItsMessage() {
        PaymentTestSupport.login("77015550801")
        val activity = PaymentTestSupport.openBankCardsAndAdd().get()
        for ((code, text) in listOf(LanraLiaPaymentSDK.RESULT_DECLINE to R.string.occured_payment_general_error,
                LanraLiaPaymentSDK.RESULT_CANCELLED to R.string.cancel_by_user, LanraLiaPaymentSDK.RESULT_ERROR to R.string.occured_internal_error)) {
            var intent: Intent? = null
            assertTrue(idleUntil(30_000) { intent = shadowOf(activity).nextStartedActivity; intent != null })
            shadowOf(activity).receiveResult(intent, code, null)
            val message = activity.getString(text)
            // The message is passed as the assertion text, so a timeout names the string that
            // never appeared.
            assertTrue(message, idleUntil(30_000) {
                ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            })
            PaymentTestSupport.bankCards(activity).findViewById<View>(R.id.btnAddNewCard).performClick()
        }
    }
}
