/*
 * Opens restaurant detail screens over the feed and checks what they show. The first test reads
 * the title, waits for the menu and exactly two promotions, and opens the delivery conditions
 * dialog from the menu page. It then opens the info dialog and reads its seven daily times. The
 * second test switches the detail's ViewPager2 through its TabLayout. The third taps a closed
 * restaurant in the feed and follows its warning dialog to the menu. Pages are found by the tags
 * f0 and f1 in the detail fragment's child manager.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryInfoDialog
import kz.ixtario.chocofoodapp.presentation.dialog.RestaurantInfoDialog
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A restaurant shows its name, menu, promotions, delivery conditions and weekly schedule; a closed one opens from the feed
 * only after its warning.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantMenuTest {

    @Test
    fun restaurantShowsItsMenuPromotionsAndDeliveryConditions() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val detail = RestaurantDetailFragment().apply { arguments = bundleOf("ID" to "1") }
        food.displayFragment(detail)
        val title = { food.findViewById<TextView>(R.id.restaurant_fragment_title)?.text?.toString() }
        assertTrue(DiscoveryTestSupport.idleUntil { title() == "Pizza Point" })
        val foods = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_restaurant_foods) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(foods()) > 0 })
        // The title is read again after the menu has loaded, to show it still reads Pizza Point.
        assertEquals("Pizza Point", title())
        // Exactly two promotions are required, not at least two.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(food.findViewById(R.id.promotion_recycler_view)) == 2 })

        // f0 is the tag ViewPager2's fragment adapter gives the page with item id 0. The !! fails
        // the test if the menu page is absent.
        val menu = detail.childFragmentManager.findFragmentByTag("f0")!!
        // The conditions dialog is a child of the menu page, so it is looked up in the menu page's
        // child manager rather than the detail's.
        val conditions = { menu.childFragmentManager.findFragmentByTag(DeliveryInfoDialog.TAG)?.view?.findViewById<ViewGroup>(R.id.delivery_conditions) }
        assertTrue(DiscoveryTestSupport.idleUntil {
            // The price view is clicked only while the dialog is not found, so a dialog that is
            // slow to appear is not opened twice. The poll then waits for exactly three condition
            // rows.
            if (conditions() == null) menu.requireView().findViewById<View>(R.id.llPrice).performClick()
            conditions()?.childCount == 3
        })

        // Its schedule (Monday to Sunday, 9:00 to 23:00) shows for every day of the week.
        food.findViewById<View>(R.id.restaurant_fragment_info).performClick()
        val schedule = { detail.childFragmentManager.findFragmentByTag(RestaurantInfoDialog.TAG)?.view }
        assertTrue(DiscoveryTestSupport.idleUntil { schedule() != null })
        // Seven entries, one per day view in Monday-to-Sunday order, are each compared with the
        // same range written with an en dash.
        assertEquals(List(7) { "09:00 – 23:00" }, listOf(R.id.monday_time, R.id.tuesday_time, R.id.wednesday_time, R.id.thursday_time,
            R.id.friday_time, R.id.saturday_time, R.id.sunday_time).map { schedule()!!.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theMenuAndReviewsTabsSwitchThePages() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val detail = RestaurantDetailFragment().apply { arguments = bundleOf("ID" to "1") }
        food.displayFragment(detail)
        val pager = { food.findViewById<ViewPager2>(R.id.vpRestTabs) }
        // The tabs are read only once the pager has an adapter.
        assertTrue(DiscoveryTestSupport.idleUntil { pager()?.adapter != null })
        val tabs = food.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(food.getString(R.string.menu), tabs.getTabAt(0)?.text)
        tabs.getTabAt(1)!!.select()
        // Reaching page 1 is not enough: its fragment, tagged f1, must also have a view.
        assertTrue(DiscoveryTestSupport.idleUntil { pager().currentItem == 1 && detail.childFragmentManager.findFragmentByTag("f1")?.view != null })
        tabs.getTabAt(0)!!.select()
        assertTrue(DiscoveryTestSupport.idleUntil { pager().currentItem == 0 })
    }

    @Test
    fun closedRestaurantOpensAfterItsWarning() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val restaurants = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants) }
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // rowWithText lays the feed list out tall, so Sweet Corner is found even when its row
            // sits below the screen.
            row = restaurants()?.let { DiscoveryTestSupport.rowWithText(it, "Sweet Corner") }
            row != null
        })
        row!!.findViewById<View>(R.id.relativelayout_viewholder_restaurant_basic).performClick()
        val warning = { food.supportFragmentManager.findFragmentByTag("DialogRestaurantClosed")?.view }
        // For this closed restaurant, the tap brings up the DialogRestaurantClosed warning instead
        // of going straight to the menu.
        assertTrue(DiscoveryTestSupport.idleUntil { warning() != null })
        // Its only button says what it does: it opens this restaurant's menu.
        assertEquals("Show the menu", warning()!!.findViewById<TextView>(R.id.button_dialog_restaurant_closed_menu).text.toString())
        warning()!!.findViewById<View>(R.id.button_dialog_restaurant_closed_menu).performClick()
        // The detail title reading Sweet Corner shows that the menu opened for the same
        // restaurant.
        assertTrue(DiscoveryTestSupport.idleUntil { food.findViewById<TextView>(R.id.restaurant_fragment_title)?.text?.toString() == "Sweet Corner" })
    }
}
