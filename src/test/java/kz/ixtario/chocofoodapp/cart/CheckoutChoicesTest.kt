/*
 * Checks the checkout choices in the cart for a logged-in user with a stored cart and address. The
 * first test picks the first saved address from ChooseAddressFromListFragment and cash from
 * PaymentChooserFragment, and reads both back on the screen. The second stores a cheaper dish so
 * the sum falls below the restaurant's minimum, picks cash and checks that the order button stays
 * disabled. Both sheets are child fragments of CartFragment, found by their tags.
 */
package kz.ixtario.chocofoodapp.cart

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** In the cart a logged-in user sees the delivery address, picks a saved one from the list and a payment method from the chooser. */
@RunWith(RobolectricTestRunner::class)
class CheckoutChoicesTest {

    @Test
    fun addressFromTheListAndCashFromTheChooser() {
        // The login gives the user the saved address list and payment options the sheets load.
        OrdersTestSupport.login()
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val binding = fragment.binding
        val children = fragment.childFragmentManager

        // The address stored by storeCart shows as street and house.
        assertTrue(CartTestSupport.awaitUntil { binding.addressOfUser.text.toString() == "Abay avenue 10" })
        binding.adressLayout.performClick()
        // Lambdas, so each poll looks the sheet and its list up again while they are added and
        // removed.
        val sheet = { children.findFragmentByTag(ChooseAddressFromListFragment::class.java.simpleName) }
        val list = { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view_address_list_book) }
        assertTrue(CartTestSupport.awaitUntil { list()?.findViewHolderForAdapterPosition(0) != null })
        // Tapping the first row chooses that saved address.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The chosen address is stored as the current one and the sheet closes.
        assertTrue(CartTestSupport.awaitUntil { sheet() == null })
        // The screen reads the stored address back on another thread.
        assertTrue(CartTestSupport.awaitUntil { binding.addressOfUser.text.toString() == "Abay avenue 10" })

        // The payment row is clicked only once it is enabled.
        assertTrue(CartTestSupport.awaitUntil { binding.paymentTypeLayout.isEnabled })
        binding.paymentTypeLayout.performClick()
        assertTrue(CartTestSupport.awaitUntil { children.findFragmentByTag(PaymentChooserFragment.tag) != null })
        (children.findFragmentByTag(PaymentChooserFragment.tag) as PaymentChooserFragment).cashPaymentClickedListener()
        // Waits for the chooser to close before reading the chosen label.
        CartTestSupport.awaitUntil { children.findFragmentByTag(PaymentChooserFragment.tag) == null }
        // The label shown is PaymentType.CASH.value.
        assertEquals(kz.ixtario.chocofoodapp.domain.models.PaymentType.CASH.value, binding.paymentTypeChoosed.text.toString())
    }

    @Test
    fun cashBelowTheMinimumLeavesTheOrderButtonOff() {
        OrdersTestSupport.login()
        // (500 + 300) x 2 = 1 600, below the restaurant's 2 000 minimum.
        CartTestSupport.storeCart(withAddress = true, price = 500)
        // The same login and address as the first test; only the price differs.
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val viewModel = ViewModelProvider(fragment)[CartFragmentViewModel::class.java]
        val binding = fragment.binding
        val children = fragment.childFragmentManager

        // All three together: the 1 600 sum, the minimum-cost notice and an enabled payment row.
        assertTrue(CartTestSupport.awaitUntil { binding.textviewFragmentCartOrderItemsSum.text.toString() == "1600 ₸" &&
            binding.linearlayoutFragmentCartMinCost.isShown && binding.paymentTypeLayout.isEnabled })
        binding.paymentTypeLayout.performClick()
        assertTrue(CartTestSupport.awaitUntil { children.findFragmentByTag(PaymentChooserFragment.tag) != null })
        (children.findFragmentByTag(PaymentChooserFragment.tag) as PaymentChooserFragment).cashPaymentClickedListener()
        // The cash limit checked (1 600 is under it), the order still can't be sent below the minimum.
        assertTrue(CartTestSupport.awaitUntil { viewModel.cashLimit.value != null })
        // Read once, after the cash limit has loaded. The button stays off because of the minimum,
        // not the cash limit.
        assertFalse(binding.buttonFragmentCartOrderProceed.isEnabled)
    }
}
