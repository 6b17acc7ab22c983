package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promotions list pages the running promotions of the restaurants near the address. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    @Test
    fun promotionsAreListed() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        assertTrue(DiscoveryTestSupport.showsRows(PromotionsListFragment(), R.id.paginated_promotions_rv))
    }
}
