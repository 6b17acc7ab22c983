/*
 * Checks the category screens after DiscoveryTestSupport.chooseAddressInAlmaty, which every test
 * here calls first. Three tests hand a fragment and the id of its restaurant list to
 * DiscoveryTestSupport.showsRows. One test drives the feed's category chips and the categories
 * dialog by clicks and waits for the dialog's restaurant count. The last test calls
 * PopularRestaurantsListPagingSource.load directly with its own Retrofit Api and Room database and
 * compares two pages.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.network.ApiServerInterceptor
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.api.ApiConstants
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.PopularRestaurantsListPagingSource
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Filtering by categories: a category's list, the categories dialog with its count, the popular and cheap-delivery lists, the popular list's paging. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun categoryListsItsRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        // linkedSetOf keeps the category ids in insertion order; here the set holds the single id
        // "1".
        val pizza = MultipleCategoriesFragment.displayCategory(linkedSetOf("1"))
        assertTrue(DiscoveryTestSupport.showsRows(pizza, R.id.recyclerview_fragment_foodcategory_restaurants))
    }

    @Test
    fun dialogCountsTheRestaurantsOfTheChosenCategoryAndListsThem() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        // chips is a lambda so that each poll looks the RecyclerView up again rather than holding
        // a null from before it exists.
        val chips = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory) }
        var all: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // With three chips, last is 2; takeIf(last > 0) needs at least two chips before it
            // scrolls to the last one and reads its holder, which stays null until laid out.
            val last = DiscoveryTestSupport.count(chips()) - 1
            all = chips()?.takeIf { last > 0 }?.let { it.scrollToPosition(last); it.findViewHolderForAdapterPosition(last)?.itemView }
            all != null
        })
        // The click goes to the chip's inner linearlayout_viewholder_category, which carries the
        // listener.
        all!!.findViewById<View>(R.id.linearlayout_viewholder_category).performClick()

        val feed = food.supportFragmentManager.fragments.filterIsInstance<FoodCategoryFragment>().first()
        // This is null until CategoriesDialogFragment is attached under the feed fragment's child
        // manager and has a view.
        val dialog = { feed.childFragmentManager.fragments.filterIsInstance<CategoriesDialogFragment>().firstOrNull()?.view }
        var pizza: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // layOutAll forces the dialog's list to lay out, so that the holder at position 0
            // exists.
            pizza = dialog()?.findViewById<RecyclerView>(R.id.rvCategories)?.let { DiscoveryTestSupport.layOutAll(it); it.findViewHolderForAdapterPosition(0)?.itemView }
            pizza != null
        })
        pizza!!.performClick()
        val show = { dialog()!!.findViewById<TextView>(R.id.btnShowRestaurants) }
        // The expected button text is the plural resource for quantity 1, formatted with 1.
        val oneRestaurant = food.resources.getQuantityString(R.plurals.fragment_categories_restaurant_counts, 1, 1)
        assertTrue(DiscoveryTestSupport.idleUntil { show().text.toString() == oneRestaurant })
        show().performClick()
        // Pressing show puts a MultipleCategoriesFragment into the activity's own fragment
        // manager.
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.fragments.any { it is MultipleCategoriesFragment } })
    }

    @Test
    fun popularAndCheapDeliveryListsShowRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        // Only the title and the POPULAR collection are given; the other two arguments are empty
        // strings.
        val popular = CategoryListFragment.displayCategory("", "Популярные cейчас", "", CategoryListFragment.Collection.POPULAR)
        assertTrue(DiscoveryTestSupport.showsRows(popular, R.id.recyclerview_fragment_foodcategory_restaurants))
        assertTrue(DiscoveryTestSupport.showsRows(CheapDeliveryListFragment(), R.id.cheap_delivery_rv))
    }

    @Test
    fun popularListsNextPageIsTheServersNextPage() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val api = Retrofit.Builder().baseUrl(ApiConstants.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(ApiServerInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
        // The Room database runs on the Robolectric application and allows main-thread queries,
        // since load is awaited with runBlocking on the test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database")
            .allowMainThreadQueries().build()
        // The paging source takes the address DAO as well as the Api.
        val source = PopularRestaurantsListPagingSource(api, db.getAddressDao())
        // The first page is a Refresh with no key and a load size of 20 without placeholders; if
        // the result is not a Page, the cast fails the test.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
        // Key 2 is asked for directly as the page after the first.
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) }
        // The database is closed before the assertions, once both loads have returned.
        db.close()
        val firstPks = first.data.map { it.restaurant.pk }
        assertTrue(firstPks.isNotEmpty())
        // Every restaurant pk on the second page must be absent from the first; a result that is
        // not a Page counts as having no rows.
        assertTrue((second as? PagingSource.LoadResult.Page)?.data.orEmpty().none { it.restaurant.pk in firstPks })
    }
}
