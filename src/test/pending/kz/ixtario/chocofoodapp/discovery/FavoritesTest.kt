package kz.ixtario.chocofoodapp.discovery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** A logged-in user hearts a restaurant in the feed and finds it among the favourites. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private fun favouriteIds(token: String): String {
        val connection = URL(StandInServer.server.baseUrl() + "/fast-ixtario/v1/favourite-restaurants/rest_ids/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        return connection.inputStream.bufferedReader().use { it.readText() }.trim()
    }

    @Test
    fun heartedRestaurantIsListedInFavourites() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val token = OrdersTestSupport.login()
        val food = DiscoveryTestSupport.openFeed()
        val restaurants = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants) }
        assertTrue(DiscoveryTestSupport.idleUntil { restaurants()?.findViewById<View>(R.id.frame_layout_favorite) != null })
        restaurants()!!.findViewById<View>(R.id.frame_layout_favorite).performClick()
        // The server keeps the favourite for the user.
        assertTrue(DiscoveryTestSupport.idleUntil { favouriteIds(token) != "[]" })

        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val list = { favorites.findViewById<RecyclerView>(R.id.favorites_recyclerview) }
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.count(list()) > 0 })
    }
}
