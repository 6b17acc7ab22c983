package kz.ixtario.chocofoodapp.shell

import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A chocofoodapp:// link opens the screen its host names, and the dispatcher closes itself; an order's link opens its tracking. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Builds the dispatcher for a link, requires that it finished, and returns the next intent
     * recorded on the application, which is null if nothing was started.
     */
    private fun dispatch(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(LinkDispatcherActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun linksOpenTheirScreens() {
        val search = dispatch("chocofoodapp://search?query=pizza")
        assertEquals(FoodActivity::class.java.name, search.component?.className)
        // The search query parameter travels as the "QUERY" extra.
        assertEquals("pizza", search.getStringExtra("QUERY"))

        val promotions = dispatch("chocofoodapp://promotions")
        // A promotions link with no parameters still carries the "no_params" marker.
        assertEquals("no_params", promotions.getStringExtra("promotions"))

        val web = dispatch("chocofoodapp://web_view?url=https%3A%2F%2Fexample.org&title=News")
        assertEquals(AdvertisementPromotionsActivity::class.java.name, web.component?.className)
        // The url parameter arrives percent-decoded.
        assertEquals("https://example.org", web.getStringExtra("advertisement_url"))
    }

    @Test
    fun orderHistoryLinkWithoutAnOrderOpensNothing() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("chocofoodapp://order-history"))
        assertTrue(Robolectric.buildActivity(LinkDispatcherActivity::class.java, intent).setup().get().isFinishing)
        // Without an order id, the dispatcher closes and no activity is started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun orderHistoryLinkOpensTheOrdersTracking() {
        // A cash order is placed first, so the id exists on the server.
        val orderId = OrdersTestSupport.placeCashOrder(OrdersTestSupport.login())
        // FoodActivity handles the dispatched intent itself and starts tracking, which
        // AuthTestSupport.awaitStarted waits for.
        Robolectric.buildActivity(FoodActivity::class.java, dispatch("chocofoodapp://order-history?order_id=$orderId")).setup()
        // The 0 default makes a missing extra fail the comparison.
        assertEquals(orderId, AuthTestSupport.awaitStarted(TrackOrderActivity::class.java)?.getIntExtra(TrackOrderActivity.ORDER_ID, 0))
    }
}
