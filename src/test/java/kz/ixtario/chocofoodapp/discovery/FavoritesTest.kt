/*
 * Checks hearting restaurants in the feed against the favourites screen and against the server's
 * list of favourite ids. The logged-in test opens the feed and FavoritesActivity side by side and
 * waits for the empty-list hint. It then hearts a restaurant in the feed, waits for it to appear
 * in favourites, and un-hearts it there. Finally it waits until both the server's id list and the
 * favourites list are empty. The guest test only watches the heart's selected state turn on and
 * back off.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** A restaurant a logged-in user hearts in the feed joins the open favourites list, where un-hearting removes it; a guest's heart is taken back. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private fun favouriteIds(token: String): String {
        // The request sends the logged-in user's token, and the whole body is read and trimmed, so
        // an empty list compares equal to []. An error status makes inputStream throw, which fails
        // the test.
        val connection = URL(StandInServer.server.baseUrl() + "/fast-ixtario/v1/favourite-restaurants/rest_ids/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        return connection.inputStream.bufferedReader().use { it.readText() }.trim()
    }

    @Test
    fun heartedRestaurantIsListedInFavouritesUntilUnhearted() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val token = ProfileTestSupport.login("+77015550901")
        val food = DiscoveryTestSupport.openFeed()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val empty = favorites.getString(R.string.fragment_favorites_hint_message)
        // The hint text marks the favourites screen as loaded with nothing in it, so any row seen
        // later comes from the heart.
        assertTrue(DiscoveryTestSupport.idleUntil { favorites.findViewById<TextView>(R.id.text_favorites_helper).text.toString() == empty })

        val restaurants = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants) }
        // findViewById on the list returns the first heart found among its rows, and that heart is
        // the one clicked.
        assertTrue(DiscoveryTestSupport.idleUntil { restaurants()?.findViewById<View>(R.id.frame_layout_favorite) != null })
        restaurants()!!.findViewById<View>(R.id.frame_layout_favorite).performClick()
        val list = { favorites.findViewById<RecyclerView>(R.id.favorites_recyclerview) }
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // The favourites list is laid out tall on each poll so that row 0 gets a view holder
            // once it is bound.
            row = list()?.let { DiscoveryTestSupport.layOutAll(it); it.findViewHolderForAdapterPosition(0)?.itemView }
            row != null
        })
        row!!.findViewById<View>(R.id.frame_layout_favorite).performClick()
        // Both conditions must hold in the same poll: the server reports [] and the favourites
        // list has 0 rows.
        assertTrue(DiscoveryTestSupport.idleUntil { favouriteIds(token) == "[]" && DiscoveryTestSupport.count(list()) == 0 })
    }

    @Test
    fun aGuestsHeartIsTakenBack() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val heart = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_foodcategory_restaurants)?.findViewById<View>(R.id.frame_layout_favorite) }
        assertTrue(DiscoveryTestSupport.idleUntil { heart() != null })
        heart()!!.performClick()
        // The heart is selected right after the click. The next wait requires it to turn off again
        // with no further action.
        assertTrue(heart()!!.isSelected)
        assertTrue(DiscoveryTestSupport.idleUntil { !heart()!!.isSelected })
    }
}
