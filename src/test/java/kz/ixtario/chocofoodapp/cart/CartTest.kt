package kz.ixtario.chocofoodapp.cart

import android.view.View
import androidx.lifecycle.ViewModelProvider
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import kz.ixtario.chocofoodapp.shell.ShellTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentSkipListSet

/** The cart screen shows the stored dishes with their add-ons, the restaurant, the sum and the delivery of its tariff; a user's cart is restored on another device. */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    @Test
    fun storedDishesShowWithTheirSum() {
        StandInServer.server
        CartTestSupport.storeCart(withAddress = true)

        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val binding = fragment.binding
        CartTestSupport.awaitUntil { binding.textviewFragmentCartDeliverySum.text.toString() == "400 ₸" && binding.llServiceFee.isShown }
        ShellTestSupport.screenshot(activity, "cart")

        assertEquals(View.VISIBLE, binding.nestedScrollCart.visibility)
        assertEquals(1, binding.recyclerviewFragmentCartOrderItems.adapter?.itemCount)
        assertEquals("Pizza Point", binding.tvRestName.text.toString())
        // (2500 + 300) x 2
        assertEquals("5600 ₸", binding.textviewFragmentCartOrderItemsSum.text.toString())
        // The restaurant's tariff: 800 from 2 000, 400 from 5 000, free from 10 000.
        assertEquals("400 ₸", binding.textviewFragmentCartDeliverySum.text.toString())
        // With Almaty's 150 service fee.
        assertEquals("6150 ₸", binding.tvTotalValue.text.toString())
        assertEquals("+4400 ₸ → 0 ₸", binding.freeDeliveryTextview.text.toString())
    }

    @Test
    fun cartOfOneDeviceIsRestoredOnAnother() {
        val token = ProfileTestSupport.login("+77015550922")
        // The first device: the app keeps its cart on the server.
        CartTestSupport.storeCart(withAddress = true)
        Robolectric.buildActivity(CartActivity::class.java).setup()
        assertTrue(CartTestSupport.awaitUntil { CartTestSupport.serverCart(token) != null })

        // The second device: the same user, with the same address and no cart of its own, opens the cart.
        CartTestSupport.clearCart()
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val binding = (activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment).binding
        // Restored at today's menu prices: (2 000 after the restaurant's -20% + 300) x 2.
        assertTrue(CartTestSupport.awaitUntil { binding.textviewFragmentCartOrderItemsSum.text.toString() == "4600 ₸" })
        assertEquals(1, binding.recyclerviewFragmentCartOrderItems.adapter?.itemCount)
    }

    @Test
    fun aCartEventCountChangeKeepsEachEventOnceInTheOrder() {
        StandInServer.server
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val viewModel = ViewModelProvider(fragment)[CartFragmentViewModel::class.java]
        val events = fragment.binding.rvCartEvent
        // The Margherita and the restaurant's cart event the order gets (a cutlery set).
        assertTrue(CartTestSupport.awaitUntil { events.findViewHolderForAdapterPosition(0) != null &&
            viewModel.orderingItem.orderItemsList?.size == 2 })

        val cutlery = events.findViewHolderForAdapterPosition(0)!!.itemView
        cutlery.findViewById<View>(R.id.iv_increase_btn).performClick()
        // Two Margheritas and, now, two cutlery sets.
        assertTrue(CartTestSupport.awaitUntil { viewModel.orderingItem.orderItemsList?.any { it.foodId == "190" && it.count == 2 } == true })
        assertEquals(listOf("101" to 2, "190" to 2), viewModel.orderingItem.orderItemsList?.map { it.foodId to it.count })
    }

    @Test
    fun cartEventsAreGatheredInFoodIdOrderWhateverTheirOtherFields() {
        fun event(foodId: Int, title: String, tagTypes: String, position: Int, price: Int) =
            DataHolderCartEvent(foodId, title, "", null, 0, 5, price, null, tagTypes, position, foodId, 0)
        // The restaurant's two cart events, as the server may list them: the sauce first.
        val cutlery = event(190, "Cutlery set", "free", 1, 0)
        val sauce = event(191, "Garlic sauce", "discount", 2, 100)
        assertEquals(listOf(cutlery, sauce), ConcurrentSkipListSet(listOf(sauce, cutlery)).toList())
        assertEquals(0, cutlery.compareTo(cutlery))
    }
}
