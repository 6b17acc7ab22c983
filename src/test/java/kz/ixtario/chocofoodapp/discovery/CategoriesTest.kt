package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Filtering by a category lists the restaurants of that category near the address. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun categoryListsItsRestaurants() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val pizza = MultipleCategoriesFragment.displayCategory(linkedSetOf("1"))
        assertTrue(DiscoveryTestSupport.showsRows(pizza, R.id.recyclerview_fragment_foodcategory_restaurants))
    }
}
