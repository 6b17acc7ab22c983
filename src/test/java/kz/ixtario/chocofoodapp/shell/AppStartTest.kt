/*
 * Follows the app's launch chain from LoadingActivity to FoodActivity, by building each started
 * activity from the intent its predecessor recorded. ShellTestSupport.awaitStartedActivity waits
 * between steps, because the loading screen's network replies arrive from other threads.
 * Screenshots of both screens are drawn with native graphics. The bottom bar must start
 * CartActivity and FavoritesActivity. For a guest, the account tab must start none of the app's
 * own screens.
 */
package kz.ixtario.chocofoodapp.shell

import android.view.View
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment
import kz.ixtario.chocofoodapp.presentation.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The launch chain reaches the feed, and the bottom bar opens the other tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun loadingLeadsToTheFeedAndTheTabsSwitch() {
        // Reading StandInServer.server makes sure the server exists before the loading screen
        // sends requests.
        StandInServer.server
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        ShellTestSupport.screenshot(loading, "loading")

        // On the very first start the screen restarts itself once, after it has stored the locale.
        var next = ShellTestSupport.awaitStartedActivity()
        if (next?.component?.className == LoadingActivity::class.java.name) {
            // The restarted LoadingActivity is built from the intent it issued, and the second
            // wait collects the screen it starts next.
            Robolectric.buildActivity(LoadingActivity::class.java, next).setup()
            next = ShellTestSupport.awaitStartedActivity()
        }
        assertEquals(FoodActivity::class.java.name, next?.component?.className)

        val food = Robolectric.buildActivity(FoodActivity::class.java, next).setup().get()
        // Waits up to 2 seconds only to drain a late start from the feed; the result is discarded
        // so that later checks see clean queues.
        ShellTestSupport.awaitStartedActivity(2_000)
        // The feed's first content is FoodCategoryFragment, tagged with its class name.
        assertNotNull(food.supportFragmentManager.findFragmentByTag(FoodCategoryFragment::class.java.name))
        ShellTestSupport.screenshot(food, "food")

        val app = shadowOf(RuntimeEnvironment.getApplication())
        food.findViewById<View>(R.id.relativelayout_bottom_navigation_view_cart).performClick()
        // The activity-level queue is read here; a null intent fails the test with a
        // NullPointerException.
        assertEquals(CartActivity::class.java.name, shadowOf(food).nextStartedActivity.component?.className)
        food.findViewById<View>(R.id.linearlayout_bottom_navigation_view_favorites).performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(food).nextStartedActivity.component?.className)
        // A guest is asked to log in instead of seeing the profile.
        food.findViewById<View>(R.id.relativelayout_bottom_navigation_view_account).performClick()
        // (A permission request the feed makes may come late; it is not a screen of the app.)
        val started = generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        // Drains every intent the application recorded. A class name in the app's package would
        // mean the account tap started a screen.
        assertTrue(started.none { it.startsWith("kz.ixtario.chocofoodapp") })
    }
}
