/*
 * Feeds push payloads to the notificationHelper of a Robolectric-started IxtarioFirebaseService
 * and follows each notification's content intent. tapNotification reads the single posted
 * notification's PendingIntent through its shadow, then cancels all notifications, so each step
 * posts and taps exactly one. Several tests then build LinkDispatcherActivity or FoodActivity from
 * that intent and read the next started activity from the application's shadow, checking where
 * dispatch leads. Other tests check the token kept in default shared preferences and a push
 * delivered to an open LoadingActivity through newIntent.
 */
package kz.ixtario.chocofoodapp.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.discovery.DiscoveryTestSupport
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.loading.LoadingActivity
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes become notifications whose tap opens the screen their type names: the review of an order, a restaurant that has
 * opened (at the app's start and over the feed); a new token is kept.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * This is a getter, so the application is read again on each use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Taps the one notification shown (auto-cancel removes it): its target. Ids come from the clock, so shown ones have no order. */
    private fun tapNotification(): Intent {
        // single() throws when no notification, or more than one, is shown; that is why every tap
        // clears them all afterwards.
        val manager = context.getSystemService(NotificationManager::class.java)
        // savedIntent is the Intent the PendingIntent was created with, which is read without
        // sending it.
        return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent.also { manager.cancelAll() }
    }

    @Test
    fun pushTypesOpenTheirScreensAndTheTokenIsSaved() {
        val service = Robolectric.setupService(IxtarioFirebaseService::class.java)
        val helper = service.notificationHelper

        // A deep_link push must reach LinkDispatcherActivity with its link, query included, as the
        // intent's data.
        helper.initializeNotification(true, JSONObject(mapOf("type" to "deep_link", "deep_link" to "chocofoodapp://search?query=sushi")))
        val link = tapNotification()
        assertEquals(LinkDispatcherActivity::class.java.name, link.component?.className)
        assertEquals("chocofoodapp://search?query=sushi", link.dataString)

        // A saved_cart push needs no extra fields to open CartActivity.
        helper.initializeNotification(true, JSONObject(mapOf("type" to "saved_cart")))
        assertEquals(CartActivity::class.java.name, tapNotification().component?.className)

        helper.initializeNotification(true, JSONObject(mapOf("type" to "user_support")))
        // For user_support only the data link is checked, not the target class.
        assertEquals("chocofoodapp://user_support", tapNotification().dataString)

        // onNewToken must store the token under "fcm_token" in the default shared preferences.
        service.onNewToken("token-1")
        assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(context).getString("fcm_token", null))
    }

    @Test
    fun anOrderStatusPushAfterATypedOneOpensItsOrder() {
        val helper = Robolectric.setupService(IxtarioFirebaseService::class.java).notificationHelper
        // A typed push is posted and tapped first; the next push has no type, only an order_id.
        helper.initializeNotification(true, JSONObject(mapOf("type" to "saved_cart")))
        tapNotification()
        helper.initializeNotification(true, JSONObject(mapOf("order_id" to "7")))
        // The string "7" must come out as int extra 7; 0 is the default when the extra is missing.
        assertEquals(7, tapNotification().getIntExtra(CompletionOrderActivity.EXTRA_ORDER_ID, 0))
    }

    @Test
    fun aPushTappedWhileTheStartScreenIsOpenIsHandled() {
        StandInServer.server
        // The start screen is already set up when the push's intent arrives through newIntent, as
        // with a tap while it is open.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup()
        loading.newIntent(Intent(context, LoadingActivity::class.java).putExtra("type", "saved_cart"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence drains every started intent until it gets null; the one for
        // CartActivity may be anywhere among them.
        val started = generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertTrue(CartActivity::class.java.name in started)
    }

    @Test
    fun webViewPushOpensItsWholeUrl() {
        val helper = Robolectric.setupService(IxtarioFirebaseService::class.java).notificationHelper
        // The URL has a query with "&", to show that the whole URL survives as one extra rather
        // than being cut at a separator.
        helper.initializeNotification(true, JSONObject(mapOf("type" to "web_view", "url" to "https://example.org/news?id=5&lang=ru", "title" to "News")))
        // The dispatcher is built from the tapped intent; the page it starts is then read from the
        // application's shadow.
        Robolectric.buildActivity(LinkDispatcherActivity::class.java, tapNotification()).setup()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://example.org/news?id=5&lang=ru", page.getStringExtra("advertisement_url"))
        assertEquals("News", page.getStringExtra("advertisement_title"))
    }

    @Test
    fun reviewPushOpensTheReviewOfItsOrder() {
        // An order just placed, so the feed itself asks for no review.
        val orderId = OrdersTestSupport.placeCashOrder(ProfileTestSupport.login("+77015550708"))
        // The chain runs from the push through LinkDispatcherActivity, which starts FoodActivity,
        // which in turn starts the review.
        val helper = Robolectric.setupService(IxtarioFirebaseService::class.java).notificationHelper
        helper.initializeNotification(true, JSONObject(mapOf("type" to "review", "order_id" to "$orderId")))
        Robolectric.buildActivity(LinkDispatcherActivity::class.java, tapNotification()).setup()
        // FoodActivity is built from the intent the dispatcher started, so that its handling of
        // the push extras runs.
        Robolectric.buildActivity(FoodActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // The review screen must get the same order id, as an int extra "order_id".
        assertEquals(orderId, AuthTestSupport.awaitStarted(OrderReviewCommentActivity::class.java)?.getIntExtra("order_id", 0))
    }

    @Test
    fun restaurantOpenedPushOpensTheRestaurant() {
        // An address is chosen first, because the restaurant opens only once the current address
        // is read.
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val helper = Robolectric.setupService(IxtarioFirebaseService::class.java).notificationHelper
        helper.initializeNotification(true, JSONObject(mapOf("type" to "restaurant_is_opened", "restaurant_slug" to "2")))
        val target = tapNotification()
        // At the app's start the restaurant opens once the current address is read.
        // (Copies: the app clears the extras of the intent it handles, and the notification keeps its own.)
        val controller = Robolectric.buildActivity(FoodActivity::class.java, Intent(target)).setup()
        // The title lambda returns null while no restaurant fragment view exists.
        val food = controller.get()
        val title = { food.findViewById<TextView>(R.id.restaurant_fragment_title)?.text?.toString() }
        assertTrue(DiscoveryTestSupport.idleUntil { title() == "Burger Yard" })

        // Back on the feed, the push opens the restaurant again.
        food.supportFragmentManager.popBackStack()
        // After popBackStack the title view is gone, which confirms the feed is showing again
        // before the second push.
        assertTrue(DiscoveryTestSupport.idleUntil { title() == null })
        // A fresh copy of the target is passed again, because the app clears the extras of the
        // intent it handles.
        controller.newIntent(Intent(target))
        assertTrue(DiscoveryTestSupport.idleUntil { title() == "Burger Yard" })
    }
}
