/*
 * Checks the language choice on the profile hub. One test stores Russian as the current locale,
 * opens the languages dialog from the hub and picks the other row. It then expects the activity to
 * restart, the application's current locale alias to become "kz", and the server's copy of the
 * profile to say the same. The other test removes the stored locale and checks that the dialog
 * still lists both languages. Each test logs in its own phone number, so server-side changes do
 * not mix.
 */
package kz.ixtario.chocofoodapp.profile

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing Kazakh stores it (the locale header reads it), tells the server, and restarts the screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Test
    fun chosenLanguageIsStoredSentAndApplied() {
        val token = ProfileTestSupport.login("+77015550404")
        val app = RuntimeEnvironment.getApplication()
        // Storing Russian before the activity is built makes the hint start on Russian, so picking
        // row 0 is a real change.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_app_locale", """{"language":"ru","locale":"ru","country":"ru"}""").commit()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val hint = activity.findViewById<TextView>(R.id.text_fragment_profile_languages_hint)
        assertEquals(activity.getString(R.string.profile_languages_russian_primary_text), hint.text.toString())

        activity.findViewById<View>(R.id.relativelayout_fragment_profile_languages).performClick()
        // Running the main looper commits the transaction that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        // The dialog is a child of ProfileFragment, not of the activity's fragment manager; `!!`
        // fails the test if it was never shown.
        val dialog = profile.childFragmentManager.findFragmentByTag(LanguagesDialogFragment.TAG)!!
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.languages_recycler_view)
        // Row 1 showing its selector confirms that the stored Russian is marked as current, which
        // leaves row 0 as the language to switch to.
        assertTrue(ProfileTestSupport.idleUntil {
            rows.childCount == 2 && rows.getChildAt(1).findViewById<View>(R.id.ic_selector).visibility == View.VISIBLE
        })

        rows.getChildAt(0).performClick()
        // Applying a language finishes this activity and starts a fresh ProfileActivity, which the
        // next assertion reads back.
        assertTrue(ProfileTestSupport.idleUntil { activity.isFinishing })
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals("kz", (app as AppController).currentLocale?.alias)
        // The server is read with the same token, so this shows the choice was sent, not only
        // stored locally.
        assertEquals("kz", ProfileTestSupport.serverProfile(token).optString("language"))
    }

    @Test
    fun languagesOpenWhenNoneWasChosen() {
        ProfileTestSupport.login("+77015550405")
        // With the key removed, the dialog must still fill both rows even though no current
        // language is known.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("key_app_locale").commit()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.relativelayout_fragment_profile_languages).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        val dialog = profile.childFragmentManager.findFragmentByTag(LanguagesDialogFragment.TAG)!!
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.languages_recycler_view)
        assertTrue(ProfileTestSupport.idleUntil { rows.childCount == 2 })
    }
}
