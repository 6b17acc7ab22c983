/*
 * Opens the profile hub for the default logged-in user and checks that the name and the bonus
 * balance come from the loaded profile. Each hub row is clicked in turn, and the activity it
 * starts is compared against a table of expected screens. It also checks that the notifications
 * switch toggles on a click, and that the info row swaps in UserInfoFragment inside the same
 * activity instead of starting a new one.
 */
package kz.ixtario.chocofoodapp.profile

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile hub shows the logged-in user's name and bonuses, and its entries open their screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {

    @Test
    fun hubShowsTheUserAndOpensEachEntry() {
        ProfileTestSupport.login()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.textview_fragment_profile_name)
        // The name arrives from the server, so the check waits instead of reading the view at
        // once.
        assertTrue(ProfileTestSupport.idleUntil { name.text.contains("Aigerim") })
        // If the key were still absent, -1 would be read and the text check would then expect
        // "-1".
        val balance = PreferenceManager.getDefaultSharedPreferences(activity).getInt("profile_bonus_count", -1)
        assertTrue(activity.findViewById<TextView>(R.id.textview_fragment_profile_bonus_amount).text.contains("$balance"))

        // Each row id maps to the activity class its click must start.
        val opened = mapOf(
            R.id.relativelayout_fragment_profile_bank_cards to BankCardActivity::class.java,
            R.id.relativelayout_fragment_profile_bonuses to BonusActivity::class.java,
            R.id.relativelayout_fragment_profile_address_book to MapAddressActivity::class.java,
            R.id.relativelayout_fragment_profile_history_orders to HistoryActivity::class.java,
            R.id.relativelayout_fragment_profile_about_application to AboutApplicationActivity::class.java,
        )
        for ((id, screen) in opened) {
            activity.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the intent
            // from its own click.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }

        val switch = activity.findViewById<CompoundButton>(R.id.switch_fragment_profile_notifications_settings)
        val wasChecked = switch.isChecked
        // performClick on a CompoundButton toggles its checked state, so the state must flip
        // whatever it started as.
        switch.performClick()
        assertEquals(!wasChecked, switch.isChecked)

        activity.findViewById<View>(R.id.relativelayout_fragment_profile_info).performClick()
        // Running the looper commits the fragment transaction before the lookup by its class-name
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UserInfoFragment::class.java.name))
    }
}
