/*
 * Places orders through the real cart screen against the server. Each test logs in, stores a cart,
 * and waits in openCart until a payment can be chosen. orderByCash selects cash through the
 * chooser's listener and taps the order button. awaitStarted then watches the application's
 * started-activity queue for the expected next screen. The tests cover three cases: a cash order
 * that opens the completion screen, an address outside the restaurant's area that ends with a
 * toast, and a saved card with a typed promocode that leads to the 3-D Secure page, where the
 * cart's Total is compared with the amount the server recorded.
 */
package kz.ixtario.chocofoodapp.cart

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A logged-in user with a delivery address picks cash in the chooser and places the order; the completion screen follows.
 * An order to an address the restaurant does not serve is refused with the app's message for it.
 * A saved card whose bank asks for 3-D Secure opens the bank's page; with a typed promocode, the order charges the cart's Total.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {

    /** The cart with the stored dishes, once a payment can be chosen. */
    private fun openCart(): CartFragment {
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val viewModel = ViewModelProvider(fragment)[CartFragmentViewModel::class.java]
        // The payment chooser is usable only once the order button and payment row are enabled and
        // the view model holds a provider, so all three are awaited.
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.buttonFragmentCartOrderProceed.isEnabled &&
            fragment.binding.paymentTypeLayout.isEnabled && viewModel.availableProvider.value != null })
        return fragment
    }

    /** Picks cash in the chooser and taps the order button. */
    private fun orderByCash(fragment: CartFragment) {
        fragment.binding.paymentTypeLayout.performClick()
        assertTrue(CartTestSupport.awaitUntil { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) != null })
        (fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) as PaymentChooserFragment).cashPaymentClickedListener()
        // The result is ignored: if the chooser stays open, the order button is tapped anyway and
        // the later assertions report the failure.
        CartTestSupport.awaitUntil { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) == null }
        fragment.binding.buttonFragmentCartOrderProceed.performClick()
    }

    /** Idles until an activity of [type] is started; its intent, or the last one started. */
    private fun awaitStarted(type: Class<*>): android.content.Intent? {
        // Activities started from the cart are recorded on the application's shadow, so that queue
        // is read.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // Each poll pops one intent, and the elvis keeps the last popped intent while the queue is
        // empty. The function therefore returns the match, or the last intent seen if the wait
        // ends without one. For example, with the queue [other, Completion], the first poll stores
        // other and the second stores Completion and stops.
        CartTestSupport.awaitUntil { (app.nextStartedActivity ?: started).also { started = it }?.component?.className == type.name }
        return started
    }

    @Test
    fun cashOrderIsPlacedAndCompletionOpens() {
        ProfileTestSupport.login("+77015550705")
        CartTestSupport.storeCart(withAddress = true)
        val fragment = openCart()
        val binding = fragment.binding
        orderByCash(fragment)
        val started = awaitStarted(CompletionOrderActivity::class.java)
        // The failure message carries the shown address, payment label and latest toast, so a
        // failing run shows why the completion screen did not open.
        assertEquals("address '${binding.addressOfUser.text}', payment '${binding.paymentTypeChoosed.text}', " +
            "toast '${ShadowToast.getTextOfLatestToast()}'",
            CompletionOrderActivity::class.java.name, started?.component?.className)
        // getIntExtra falls back to 0 when the extra is missing, so a value above 0 proves an
        // order id was passed on.
        assertTrue(started!!.getIntExtra(CompletionOrderActivity.EXTRA_ORDER_ID, 0) > 0)
    }

    @Test
    fun anOrderToAnAddressOutsideTheRestaurantsAreaIsRefusedWithItsMessage() {
        ProfileTestSupport.login("+77015550707")
        CartTestSupport.storeCart()
        // A chosen address in Astana, far from the Almaty restaurant of the cart.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database").build()
        // isSelected = true makes this the address the order goes to, and its coordinates are what
        // puts it outside the restaurant's area.
        runBlocking { db.getAddressDao().saveAddress(Address(501, "Home", "Astana", "Kabanbay batyr", "5", "1", "1", "1",
            51.128, 71.43, "", isSelected = true)) }
        db.close()
        orderByCash(openCart())
        // The expected text is taken from AppController.errors, so the test follows the app's own
        // message.
        val message = AppController.errors.restaurantAddressWarning
        // The wait's result is ignored; the assertEquals below reports a mismatch with both texts.
        CartTestSupport.awaitUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedCardWhoseBankAsksFor3DSecureOpensTheBanksPage() {
        val token = ProfileTestSupport.login("+77015550921")
        // The Margherita at its menu price (-20 %): 2 x (2 000 + 300), 800 delivery, 150 service fee, 500 off by the code.
        CartTestSupport.storeCart(withAddress = true, price = 2000)
        val fragment = openCart()
        val binding = fragment.binding
        // The promo field and service-fee row must be shown before typing, so the code is entered
        // into the visible field and the fee is part of the total.
        assertTrue(CartTestSupport.awaitUntil { binding.etPromo.isShown && binding.llServiceFee.isShown })
        binding.etPromo.setText("WELCOME500")
        // IME_ACTION_DONE submits the code as the keyboard's done key would.
        binding.etPromo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Also waiting for the progress bar to hide makes sure the server check of the code has
        // ended before the total is read.
        assertTrue(CartTestSupport.awaitUntil { binding.activePromocodeTitle.isShown && binding.progressBar.visibility != View.VISIBLE })
        binding.paymentTypeLayout.performClick()
        val rows = { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag)?.view?.findViewById<RecyclerView>(R.id.main_recycler_view) }
        // The seeded card, then cash.
        assertTrue(CartTestSupport.awaitUntil { rows()?.adapter?.itemCount == 2 && rows()?.findViewHolderForAdapterPosition(0) != null })
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The label ends with the seeded card's last digits once that row is chosen.
        assertTrue(CartTestSupport.awaitUntil { binding.paymentTypeChoosed.text.endsWith("*3220") })
        // The Total is read after both the promocode and the card have been applied, and before
        // ordering.
        val total = binding.tvTotalValue.text.toString()

        binding.buttonFragmentCartOrderProceed.performClick()
        val started = awaitStarted(SecurePageActivity::class.java)
        assertEquals(SecurePageActivity::class.java.name, started?.component?.className)
        // The page's HTML is read from SecurePageActivity itself rather than from the intent; the
        // !! fails the test if it was never set.
        assertTrue(SecurePageActivity.HTML!!.contains("Payment for order"))
        assertTrue(started!!.getIntExtra(SecurePageActivity.ORDER_CODE, 0) > 0)
        // The cart's Total is what the order charges (4 600 + 800 + 150 - 500).
        assertEquals(CartTestSupport.serverOrder(token, SecurePageActivity.orderId).getString("online_payment_price") + " ₸", total)
    }
}
