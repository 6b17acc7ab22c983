/*
 * Drives the category screens of the feed activity under Robolectric, and each test first stores
 * the Almaty address. One test shows a single category's fragment directly. Another walks the
 * feed's category chips to the last one and opens the categories dialog from it. It then picks the
 * first category, waits for the show button to read the one-restaurant plural, and opens the
 * multi-category screen. A third checks the popular and cheap-delivery lists. Every wait goes
 * through DiscoveryTestSupport.idleUntil, so each lambda re-reads views that may not exist yet.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Filtering by categories: a category's list, the categories dialog with its count, the popular and cheap-delivery lists. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun categoryListsItsRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        // The category is passed as a set holding one id. showsRows puts the fragment over a fresh
        // feed and passes once its restaurant list has at least one row.
        val pizza = MultipleCategoriesFragment.displayCategory(linkedSetOf("1"))
        assertTrue(DiscoveryTestSupport.showsRows(pizza, R.id.recyclerview_fragment_foodcategory_restaurants))
    }

    @Test
    fun dialogCountsTheRestaurantsOfTheChosenCategoryAndListsThem() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        // This is a lambda rather than a value, so the chip list is looked up again on every poll
        // while the feed loads.
        val chips = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory) }
        var all: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            val last = DiscoveryTestSupport.count(chips()) - 1
            // The last chip opens the dialog. last > 0 demands at least two chips, so a list
            // holding only that chip keeps the poll waiting. Scrolling to it first gives it a view
            // holder, since only laid-out rows have one.
            all = chips()?.takeIf { last > 0 }?.let { it.scrollToPosition(last); it.findViewHolderForAdapterPosition(last)?.itemView }
            all != null
        })
        all!!.findViewById<View>(R.id.linearlayout_viewholder_category).performClick()

        // The dialog is a child of the feed's FoodCategoryFragment, so it is looked up in that
        // fragment's child manager, not in the activity's.
        val feed = food.supportFragmentManager.fragments.filterIsInstance<FoodCategoryFragment>().first()
        val dialog = { feed.childFragmentManager.fragments.filterIsInstance<CategoriesDialogFragment>().firstOrNull()?.view }
        var pizza: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            pizza = dialog()?.findViewById<RecyclerView>(R.id.rvCategories)?.let { DiscoveryTestSupport.layOutAll(it); it.findViewHolderForAdapterPosition(0)?.itemView }
            pizza != null
        })
        pizza!!.performClick()
        val show = { dialog()!!.findViewById<TextView>(R.id.btnShowRestaurants) }
        // The expected label comes from the same plural resource with quantity 1 and argument 1,
        // so the comparison holds whatever the locale's wording is.
        val oneRestaurant = food.resources.getQuantityString(R.plurals.fragment_categories_restaurant_counts, 1, 1)
        assertTrue(DiscoveryTestSupport.idleUntil { show().text.toString() == oneRestaurant })
        show().performClick()
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.fragments.any { it is MultipleCategoriesFragment } })
    }

    @Test
    fun popularAndCheapDeliveryListsShowRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val popular = CategoryListFragment.displayCategory("", "Популярные cейчас", "", CategoryListFragment.Collection.POPULAR)
        assertTrue(DiscoveryTestSupport.showsRows(popular, R.id.recyclerview_fragment_foodcategory_restaurants))
        // showsRows opens a new feed activity on each call, so the cheap-delivery list is checked
        // over a second feed.
        assertTrue(DiscoveryTestSupport.showsRows(CheapDeliveryListFragment(), R.id.cheap_delivery_rv))
    }
}
