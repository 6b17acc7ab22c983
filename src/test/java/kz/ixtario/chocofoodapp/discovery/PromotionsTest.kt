/*
 * Shows the promotions list over the feed and waits for its first row, laying the list out tall on
 * each poll. It then taps that row and waits for a RestaurantDetailFragment among the activity's
 * fragments. Each poll re-reads the promotions view because it is null until the fragment is
 * created.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promotions list pages the running promotions near the address; a promotion opens its restaurant. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    @Test
    fun promotionsAreListedAndOpenTheirRestaurant() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val promotions = PromotionsListFragment()
        food.displayFragment(promotions)
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            row = promotions.view?.findViewById<RecyclerView>(R.id.paginated_promotions_rv)
                ?.let { DiscoveryTestSupport.layOutAll(it); it.findViewHolderForAdapterPosition(0)?.itemView }
            row != null
        })
        row!!.findViewById<View>(R.id.constraintlayout_viewholder_promotion).performClick()
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.fragments.any { it is RestaurantDetailFragment } })
    }
}
