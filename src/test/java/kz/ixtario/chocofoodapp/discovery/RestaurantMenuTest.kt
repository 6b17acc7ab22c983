package kz.ixtario.chocofoodapp.discovery

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A restaurant opened from the feed shows its name and its menu with the dishes under their tabs. */
@RunWith(RobolectricTestRunner::class)
class RestaurantMenuTest {

    @Test
    fun restaurantShowsItsMenu() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.displayFragment(RestaurantDetailFragment().apply { arguments = bundleOf("ID" to "1") })
        val title = { food.findViewById<TextView>(R.id.restaurant_fragment_title)?.text?.toString() }
        assertTrue(DiscoveryTestSupport.idleUntil { title() == "Pizza Point" })
        val foods = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_restaurant_foods) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(foods()) > 0 })
        assertEquals("Pizza Point", title())
    }
}
