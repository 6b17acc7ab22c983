package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A restaurant's reviews page lists what its customers wrote. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {

    @Test
    fun reviewsAreListed() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val reviews = RestaurantReviewsFragment.newInstance("1", "Pizza Point")
        assertTrue(DiscoveryTestSupport.showsRows(reviews, R.id.recyclerview_fragment_promo))
    }
}
