/*
 * Logs a user in, opens the bank cards screen, taps add, and waits for the screen to start an
 * activity. It checks that this activity is the SDK's PaymentActivity. The form is then paid
 * through payInForm with a Sale action, its result code must be RESULT_SUCCESS, and that result is
 * replayed into the bank cards activity. Finally the test waits until the cards list holds exactly
 * one item.
 */
package kz.ixtario.chocofoodapp.payment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.renbero.msdk.ui.PaymentActivity
import com.renbero.msdk.ui.SDKActionType
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.idleUntil
import kz.lanralia.msdk.ui.LanraLiaPaymentSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user the server gives the LanraLia provider adds a card on the bank cards screen through the SDK's card form. */
@RunWith(RobolectricTestRunner::class)
class LanraLiaSaveCardTest {

    @Test
    fun cardSavedInTheFormShowsInTheList() {
        PaymentTestSupport.login("77015550801")
        val activity = PaymentTestSupport.openBankCardsAndAdd().get()
        var intent: Intent? = null
        // Unlike the cart test, the first started intent is taken as is, and its target is
        // asserted on the next line.
        assertTrue(idleUntil(30_000) { intent = shadowOf(activity).nextStartedActivity; intent != null })
        assertEquals(PaymentActivity::class.java.name, intent!!.component?.className)

        val sdk = PaymentTestSupport.payInForm(intent!!, SDKActionType.Sale, "5200000000001005")
        assertEquals(LanraLiaPaymentSDK.RESULT_SUCCESS, shadowOf(sdk).resultCode)
        shadowOf(activity).receiveResult(intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        val list = PaymentTestSupport.bankCards(activity).findViewById<RecyclerView>(R.id.recyclerview_fragment_bank_cards)
        assertTrue(idleUntil(30_000) { list.adapter?.itemCount == 1 })
    }
}
