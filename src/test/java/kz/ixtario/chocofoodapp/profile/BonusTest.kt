/*
 * Drives the bonus screen under Robolectric for a logged-in user, checking that the balance stored
 * in the default preferences appears both on the profile hub and on the bonus screen opened from
 * its bonuses row. The history list is then read three ways: unfiltered, with the income filter
 * and with the spend filter. The two filtered counts must add up to the whole. Each step waits
 * with ProfileTestSupport.idleUntil, because the data arrives over the network off the main
 * thread.
 */
package kz.ixtario.chocofoodapp.profile

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bonus screen shows the balance and the history, filtered into earned and spent entries. */
@RunWith(RobolectricTestRunner::class)
class BonusTest {

    @Test
    fun historyIsShownWholeEarnedOrSpent() {
        ProfileTestSupport.login()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(profile)
        // The balance exists only once the profile screen has stored it, so waiting on the key
        // keeps the -1 default from being read.
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("profile_bonus_count") })
        val balance = prefs.getInt("profile_bonus_count", -1).toString()
        assertTrue(profile.findViewById<TextView>(R.id.textview_fragment_profile_bonus_amount).text.contains(balance))
        profile.findViewById<View>(R.id.relativelayout_fragment_profile_bonuses).performClick()

        // The bonus activity is built from the intent the profile recorded as started, so it gets
        // whatever extras the hub put on it.
        val bonus = Robolectric.buildActivity(BonusActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        assertTrue(bonus.findViewById<TextView>(R.id.textview_fragment_bonus_collected_amount).text.contains(balance))
        val list = bonus.findViewById<RecyclerView>(R.id.recyclerview_fragment_bonus)
        // At least two rows are needed so that each filter can show a strictly smaller, non-empty
        // subset.
        assertTrue(ProfileTestSupport.idleUntil { list.childCount >= 2 })
        val all = list.childCount

        bonus.findViewById<View>(R.id.button_fragment_bonus_filter_income).performClick()
        // `1 until all` rejects a filter that left the list empty or unchanged, and every earned
        // row must carry the "+ " prefix.
        assertTrue(ProfileTestSupport.idleUntil { list.childCount in 1 until all && amounts(list).all { it.startsWith("+ ") } })
        val earned = list.childCount

        bonus.findViewById<View>(R.id.button_fragment_bonus_filter_spend).performClick()
        assertTrue(ProfileTestSupport.idleUntil { list.childCount in 1 until all && amounts(list).none { it.startsWith("+") } })
        // Each entry must fall under exactly one filter, so with 5 rows, 3 earned means 2 spent.
        assertEquals(all, earned + list.childCount)
    }

    /**
     * Reads only the attached child views, the same set that childCount counts.
     */
    private fun amounts(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.textview_viewholder_bonus_amount).text.toString()
    }
}
