package kz.ixtario.chocofoodapp.cart

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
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

/** A logged-in user with a delivery address picks cash in the chooser and places the order; the completion screen follows. A saved card whose bank asks for 3-D Secure opens the bank's page. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {

    /** The cart of [phone]'s user with the stored dishes and a delivery address, once a payment can be chosen. */
    private fun openCart(phone: String): CartFragment {
        ProfileTestSupport.login(phone)
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val viewModel = ViewModelProvider(fragment)[CartFragmentViewModel::class.java]
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.buttonFragmentCartOrderProceed.isEnabled &&
            fragment.binding.paymentTypeLayout.isEnabled && viewModel.availableProvider.value != null })
        return fragment
    }

    /** Idles until an activity of [type] is started; its intent, or the last one started. */
    private fun awaitStarted(type: Class<*>): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        CartTestSupport.awaitUntil { (app.nextStartedActivity ?: started).also { started = it }?.component?.className == type.name }
        return started
    }

    @Test
    fun cashOrderIsPlacedAndCompletionOpens() {
        val fragment = openCart("+77015550705")
        val binding = fragment.binding
        binding.paymentTypeLayout.performClick()
        assertTrue(CartTestSupport.awaitUntil { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) != null })
        (fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) as PaymentChooserFragment).cashPaymentClickedListener()
        CartTestSupport.awaitUntil { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag) == null }

        binding.buttonFragmentCartOrderProceed.performClick()
        val started = awaitStarted(CompletionOrderActivity::class.java)
        assertEquals("address '${binding.addressOfUser.text}', payment '${binding.paymentTypeChoosed.text}', " +
            "toast '${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}'",
            CompletionOrderActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.getIntExtra(CompletionOrderActivity.EXTRA_ORDER_ID, 0) > 0)
    }

    @Test
    fun savedCardWhoseBankAsksFor3DSecureOpensTheBanksPage() {
        val fragment = openCart("+77015550921")
        val binding = fragment.binding
        binding.paymentTypeLayout.performClick()
        val rows = { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag)?.view?.findViewById<RecyclerView>(R.id.main_recycler_view) }
        // The seeded card, then cash.
        assertTrue(CartTestSupport.awaitUntil { rows()?.adapter?.itemCount == 2 && rows()?.findViewHolderForAdapterPosition(0) != null })
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(CartTestSupport.awaitUntil { binding.paymentTypeChoosed.text.endsWith("*3220") })

        binding.buttonFragmentCartOrderProceed.performClick()
        val started = awaitStarted(SecurePageActivity::class.java)
        assertEquals(SecurePageActivity::class.java.name, started?.component?.className)
        assertTrue(SecurePageActivity.HTML!!.contains("Payment for order"))
        assertTrue(started!!.getIntExtra(SecurePageActivity.ORDER_CODE, 0) > 0)
    }
}
