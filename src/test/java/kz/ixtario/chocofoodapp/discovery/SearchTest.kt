package kz.ixtario.chocofoodapp.discovery

import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A query typed into search finds the restaurants that deliver to the address and match it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsMatchingRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.displayFragment(SearchFragment.newInstanceWithBack("Pizza"))
        val results = { food.findViewById<RecyclerView>(R.id.rvSearchResult) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(results()) > 0 })
    }
}
