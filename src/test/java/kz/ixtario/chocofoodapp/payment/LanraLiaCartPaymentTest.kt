/*
 * Drives a card payment from the cart from start to finish under Robolectric. It logs a user in on
 * the server and stores a cart and a selected address locally, then sets up CartActivity and walks
 * through the payment chooser into the SDK's PaymentActivity. PaymentTestSupport.payInForm fills
 * in the SDK form, and its result is handed back to the cart activity; the order is then placed
 * and the server is asked for its payment status. Every wait goes through idleUntil with a 30
 * second cap, so a step that never settles fails the assertTrue around it.
 */
package kz.ixtario.chocofoodapp.payment

import android.content.Intent
import android.view.View
import androidx.room.Room
import com.renbero.msdk.ui.PaymentActivity
import com.renbero.msdk.ui.SDKActionType
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.cart.CartTestSupport
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.idleUntil
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user the server gives the LanraLia provider adds a new card from the cart through the SDK and pays the order with it. */
@RunWith(RobolectricTestRunner::class)
class LanraLiaCartPaymentTest {

    @Test
    fun orderIsPaidWithTheCardAddedInTheForm() {
        val token = PaymentTestSupport.login("77015550803")
        // Takes the id of the first address the server lists for this user, so the local row
        // written below carries a server address id.
        val addressId = PaymentTestSupport.call("/api/v2/address/", token).getJSONArray("results").getJSONObject(0).getInt("id")
        CartTestSupport.storeCart()
        // The address is written and marked isSelected before any cart screen is created, so the
        // cart already has a selected address when it first loads.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database").build()
        runBlocking { db.getAddressDao().saveAddress(Address(addressId, "Office", "Almaty", "Abay avenue", "12", "3", "1", "2",
            43.24, 76.876, "", isSelected = true)) }
        db.close()
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        // The proceed button becoming enabled is taken as the sign that the cart has loaded; the
        // payment row is tapped only after that.
        assertTrue(idleUntil(30_000) { fragment.binding.buttonFragmentCartOrderProceed.isEnabled })
        fragment.binding.paymentTypeLayout.performClick()
        assertTrue(idleUntil(30_000) { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) != null })
        // The fragment is looked up again after the wait because findFragmentByTag returns null
        // until the chooser is attached.
        val add = fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag)!!.requireView().findViewById<View>(R.id.btnAddCard)
        assertTrue(idleUntil(30_000) { add.visibility == View.VISIBLE })
        add.performClick()
        var intent: Intent? = null
        // The predicate reassigns intent on every poll, so when it passes, intent holds the
        // PaymentActivity intent; any other started intents are popped and skipped.
        assertTrue(idleUntil(30_000) { intent = shadowOf(activity).nextStartedActivity; intent?.component?.className == PaymentActivity::class.java.name })

        // The form runs with SDKActionType.Verify here, while the bank cards test runs it with
        // Sale.
        val sdk = PaymentTestSupport.payInForm(intent!!, SDKActionType.Verify, "4000000000000002")
        // Replays the SDK activity's result code and intent as the result the cart activity
        // receives from the PaymentActivity it started.
        shadowOf(activity).receiveResult(intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        // With pan 4000000000000002, the expected suffix is *0002, the last four digits of the
        // card entered in the form.
        assertTrue(idleUntil(30_000) { fragment.binding.paymentTypeChoosed.text.endsWith("*0002") })
        fragment.binding.buttonFragmentCartOrderProceed.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // nextStartedActivity pops one queued intent per call and returns null when none is left;
        // the elvis keeps the last intent seen across polls that find nothing new.
        assertTrue(idleUntil(30_000) { started = app.nextStartedActivity ?: started; started?.component?.className == CompletionOrderActivity::class.java.name })
        // 0 is the fallback if the extra is missing; the status query would then be made for order
        // 0.
        val orderId = started!!.getIntExtra(CompletionOrderActivity.EXTRA_ORDER_ID, 0)
        // Payment is confirmed on the server rather than in the UI: the order's status must read
        // payment_success.
        assertEquals("payment_success", PaymentTestSupport.call("/api/v2/stormy2/$orderId/payment-status/", token).getJSONObject("result").getString("status"))
    }
}
