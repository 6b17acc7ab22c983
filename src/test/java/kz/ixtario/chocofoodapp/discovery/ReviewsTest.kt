/*
 * Shows restaurant 1's reviews over the feed and counts the rows of their list: four before
 * filtering and two after the third status tab is selected. The status tabs sit inside the list's
 * first row. That row must therefore be laid out and bound before the tabs can be found.
 */
package kz.ixtario.chocofoodapp.discovery

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A restaurant's reviews page lists what its customers wrote under the rating summary; its tabs keep only the negative ones. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {

    @Test
    fun reviewsAreListedAndFilteredToTheNegativeOnes() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val reviews = RestaurantReviewsFragment.newInstance("1", "Pizza Point")
        DiscoveryTestSupport.openFeed().displayFragment(reviews)
        val list = { reviews.view?.findViewById<RecyclerView>(R.id.recyclerview_fragment_promo) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(list()) == 4 })
        // Laying the list out tall gives row 0 a view holder, which the next line reads with !!.
        DiscoveryTestSupport.layOutAll(list()!!)
        val tabs = list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TabLayout>(R.id.tabReviewStatus)
        // Tab index 2 is the third tab. Selecting it shrinks the list from 4 rows to 2, and the
        // count includes row 0.
        tabs.getTabAt(2)!!.select()
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(list()) == 2 })
    }
}
