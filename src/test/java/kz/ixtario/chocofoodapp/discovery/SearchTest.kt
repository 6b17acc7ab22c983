/*
 * Drives the global search and a restaurant's menu search over the feed activity. Global search
 * starts from a query passed to SearchFragment.newInstanceWithBack and is checked through its
 * result list, its history list and its not-found view. The history test clears the query to bring
 * the history back, then taps the saved Pizza entry to run it again. The menu search is reached
 * from a restaurant's detail, is fed a query on every poll, and closes once a found dish is
 * tapped.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search finds restaurants and dishes near the address and keeps browsed queries in its history, and says when it finds
 * nothing; a menu's search finds its dishes.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsMatchingRestaurantsAndKeepsTheQuery() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val search = SearchFragment.newInstanceWithBack("Pizza")
        food.displayFragment(search)
        val results = { search.view?.findViewById<RecyclerView>(R.id.rvSearchResult) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(results()) > 0 })

        // The scroll happens while the Pizza results are showing, before the query is cleared.
        // Pizza is then expected among the history rows.
        results()!!.smoothScrollBy(0, 100)
        val query = search.requireView().findViewById<SearchView>(R.id.searchView)
        // An empty query that is not submitted is what the test relies on to bring the history
        // list into view.
        query.setQuery("", false)
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            row = search.view?.findViewById<RecyclerView>(R.id.rvSearchHistory)?.let { DiscoveryTestSupport.rowWithText(it, "Pizza") }
            row != null
        })
        row!!.performClick()
        // Both must hold together: the tapped entry puts Pizza back into the search box, and
        // results are listed again.
        assertTrue(DiscoveryTestSupport.idleUntil { query.query.toString() == "Pizza" && DiscoveryTestSupport.count(results()) > 0 })
    }

    @Test
    fun aSearchWithoutResultsSaysSo() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val search = SearchFragment.newInstanceWithBack("Quinoa")
        food.displayFragment(search)
        // Only VISIBLE counts; a null view, INVISIBLE or GONE keeps the poll waiting.
        assertTrue(DiscoveryTestSupport.idleUntil { search.view?.findViewById<View>(R.id.llNotFound)?.visibility == View.VISIBLE })
    }

    @Test
    fun theFeedsSearchBarOpensSearch() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.findViewById<View>(R.id.searchLayout).performClick()
        // The search fragment is found by its class name used as the tag.
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name)?.view != null })
    }

    @Test
    fun aFoundDishOpensItsCard() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val search = SearchFragment.newInstanceWithBack("Margherita")
        food.displayFragment(search)
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            row = search.view?.findViewById<RecyclerView>(R.id.rvSearchResult)?.let { DiscoveryTestSupport.rowWithText(it, "Margherita") }
            row != null
        })
        // The found row holds an inner rvFoods list. Clicking its first child opens the card
        // tagged FoodDetailFragment.
        row!!.findViewById<RecyclerView>(R.id.rvFoods).getChildAt(0).performClick()
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment")?.view != null })
    }

    @Test
    fun menuSearchFindsADishAndGoesBackToIt() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.displayFragment(RestaurantDetailFragment().apply { arguments = bundleOf("ID" to "1") })
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(food.findViewById(R.id.recyclerview_fragment_restaurant_foods)) > 0 })
        food.findViewById<View>(R.id.search_frame_layout).performClick()

        val menuSearch = { food.supportFragmentManager.findFragmentByTag(SearchMenuFragment::class.java.name)?.view }
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // Each poll clears the box and then sets marg, so every attempt delivers a fresh
            // change from empty to marg. The row is then matched by its full title, Margherita.
            menuSearch()?.findViewById<SearchView>(R.id.searchView)?.run { setQuery("", false); setQuery("marg", false) }
            row = menuSearch()?.findViewById<RecyclerView>(R.id.foodRv)?.let { DiscoveryTestSupport.rowWithText(it, "Margherita") }
            row != null
        })
        row!!.performClick()
        // The wait passes only when no fragment with the menu search's tag remains.
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.findFragmentByTag(SearchMenuFragment::class.java.name) == null })
    }
}
