package kz.ixtario.chocofoodapp.discovery

import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With an address chosen, the feed pages the restaurants delivering there and shows the categories. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Test
    fun feedListsRestaurantsAndCategoriesForTheAddress() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val restaurants = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(restaurants()) > 0 })
        val categories = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory) }
        // The chips of the categories, then "All".
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(categories()) > 1 })
    }
}
