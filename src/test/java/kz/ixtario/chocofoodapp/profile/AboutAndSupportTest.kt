/*
 * Checks the support and about entries under Robolectric by clicking views and reading the intents
 * that activities queue through shadowOf. Before opening the chat, each test builds
 * ProfileActivity and waits until user_id is in the default shared preferences. The first test
 * walks the profile's support and about rows. The second reaches support from an order's tracking
 * screen. The third files a review complaint and compares the chat's initial message with the text
 * built from the reviewed row.
 */
package kz.ixtario.chocofoodapp.profile

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.SupportChatActivity
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.discovery.DiscoveryTestSupport
import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ComplainReasonBottomSheetFragment
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Support opens the chat from the profile and an order (a review complaint pre-fills it); about opens the agreement, policy and store. */
@RunWith(RobolectricTestRunner::class)
class AboutAndSupportTest {

    @Test
    fun supportChatAndAboutPagesOpen() {
        ProfileTestSupport.login()
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The login stores the phone; the chat needs the user id the profile screen loads.
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("user_id") })

        profile.findViewById<View>(R.id.realtivelayout_fragment_profile_callback_centre).performClick()
        // The application shadow's queue holds the intent the click started; the Intercom user id
        // must then equal the stored user_id written as a string.
        assertEquals(SupportChatActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(prefs.all["user_id"].toString(), Intercom.client().user?.userId)

        profile.findViewById<View>(R.id.relativelayout_fragment_profile_about_application).performClick()
        val aboutIntent = shadowOf(profile).nextStartedActivity
        assertEquals(AboutApplicationActivity::class.java.name, aboutIntent?.component?.className)
        // The about activity is built from the intent the profile started, so it gets the same
        // extras.
        val about = Robolectric.buildActivity(AboutApplicationActivity::class.java, aboutIntent).setup().get()
        // Only a non-empty version text is required, not any particular value.
        assertTrue(about.findViewById<TextView>(R.id.textview_fragment_about_application_version).text.isNotEmpty())

        about.findViewById<View>(R.id.textview_fragment_about_application_user_agreement).performClick()
        // Idling the main looper lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(about.supportFragmentManager.findFragmentByTag("LicenceFragment"))

        about.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(FragmentContainerActivity::class.java.name, shadowOf(about).nextStartedActivity?.component?.className)

        about.findViewById<View>(R.id.button_fragment_about_application_rate).performClick()
        val rate = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate?.action)
        // The store link is checked only by its suffix, details?id= followed by the app's package
        // name.
        assertTrue(rate?.data.toString().endsWith("details?id=" + app.packageName))
    }

    @Test
    fun supportOpensFromTheOrderDetail() {
        // placeCashOrder returns the order id that opens the tracking screen below.
        val orderId = OrdersTestSupport.placeCashOrder(OrdersTestSupport.login())
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        assertTrue(ProfileTestSupport.idleUntil { PreferenceManager.getDefaultSharedPreferences(app).contains("user_id") })
        OrdersTestSupport.openTracking(orderId).findViewById<View>(R.id.ivSupport).performClick()
        // generateSequence stops at the first null, so this drains queued intents until one
        // targets SupportChatActivity; any queued before it are discarded.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == SupportChatActivity::class.java.name })
    }

    @Test
    fun reviewComplaintOpensTheChatWithTheReport() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        ProfileTestSupport.login()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        assertTrue(ProfileTestSupport.idleUntil { PreferenceManager.getDefaultSharedPreferences(app).contains("user_id") })
        // The reviews fragment is shown inside the feed activity opened after an address in Almaty
        // is chosen.
        val reviews = RestaurantReviewsFragment.newInstance("1", "Pizza Point")
        DiscoveryTestSupport.openFeed().displayFragment(reviews)
        val list = { reviews.view?.findViewById<RecyclerView>(R.id.recyclerview_fragment_promo) }
        // Waits until more than two items are loaded and position 1 is laid out, since the
        // complaint is made on that row.
        assertTrue(ProfileTestSupport.idleUntil { (list()?.adapter?.itemCount ?: 0) > 2 && list()?.findViewHolderForAdapterPosition(1) != null })
        val row = list()!!.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.tvComplain).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The complaint sheet is a child of the reviews fragment; first() throws if it was not
        // shown.
        val sheet = reviews.childFragmentManager.fragments.filterIsInstance<ComplainReasonBottomSheetFragment>().first()
        sheet.requireView().findViewById<View>(R.id.btnSlander).performClick()
        sheet.requireView().findViewById<View>(R.id.btnSend).performClick()
        // first() throws NoSuchElementException if the queue empties without a chat intent.
        val chat = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == SupportChatActivity::class.java.name }
        // The expected report is slander_message filled with the username and review text of the
        // same row that was clicked.
        val report = app.getString(R.string.slander_message,
            row.findViewById<TextView>(R.id.textview_viewholder_review_username).text,
            row.findViewById<TextView>(R.id.textview_viewholder_review_description).text)
        assertEquals(report, chat.getStringExtra(SupportChatActivity.EXTRA_INITIAL_MESSAGE))
    }
}
