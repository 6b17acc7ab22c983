/*
 * Opens the feed activity under different stored addresses and logins, and waits for what it
 * shows. That covers the restaurant and category lists, a service notification title, the active
 * orders list and its countdown view, and the start of the review activity for a completed order.
 * Orders are placed through OrdersTestSupport with a token from ProfileTestSupport.login before
 * the feed is opened.
 */
package kz.ixtario.chocofoodapp.discovery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.views.ETAView
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With an address chosen, the feed pages the restaurants delivering there, shows the categories, the city's service notification, the user's active orders and opens the review of a completed one. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Test
    fun feedListsRestaurantsAndCategoriesForTheAddress() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val restaurants = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(restaurants()) > 0 })
        val categories = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory) }
        // More than one category chip is required, not merely any chip.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(categories()) > 1 })
    }

    @Test
    fun theCitysServiceNotificationIsShown() {
        // These coordinates replace Almaty's and select the address whose service notification is
        // titled Heavy snow.
        DiscoveryTestSupport.chooseAddress(51.128, 71.43)
        val food = DiscoveryTestSupport.openFeed()
        val title = { food.findViewById<TextView>(R.id.service_notification_title_text_view)?.text?.toString() }
        assertTrue(DiscoveryTestSupport.idleUntil { title() == "Heavy snow" })
    }

    @Test
    fun aPlacedOrderIsShownAmongTheActiveOrders() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        OrdersTestSupport.placeCashOrder(ProfileTestSupport.login("+77015550902"))
        val food = DiscoveryTestSupport.openFeed()
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(food.findViewById(R.id.active_orders_rv)) > 0 })
    }

    @Test
    fun anActiveOrdersCountdownHasOneRing() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        OrdersTestSupport.placeCashOrder(ProfileTestSupport.login("+77015550903"))
        val food = DiscoveryTestSupport.openFeed()
        // isShown demands that the view and all its ancestors be visible; until then the lambda
        // yields null.
        val eta = { food.findViewById<ETAView>(R.id.eta)?.takeIf { it.isShown } }
        assertTrue(DiscoveryTestSupport.idleUntil { eta() != null })
        // One ring means the ETAView holds exactly one child view.
        assertEquals(1, eta()!!.childCount)
    }

    @Test
    fun aCompletedOrderAwaitingReviewOpensItsReview() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        ProfileTestSupport.login("+77015550905")
        val food = DiscoveryTestSupport.openFeed()
        // Started activities are collected across polls because nextStartedActivity removes each
        // intent it returns. The check therefore looks at everything seen so far.
        val started = mutableListOf<String?>()
        assertTrue(DiscoveryTestSupport.idleUntil {
            // The sequence ends at the first null, which is when no more started intents are
            // queued.
            generateSequence { shadowOf(food).nextStartedActivity }.forEach { started += it.component?.className }
            OrderReviewCommentActivity::class.java.name in started
        })
    }
}
