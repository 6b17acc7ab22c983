package kz.ixtario.chocofoodapp.profile

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.SupportChatActivity
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Support opens the chat for the logged-in user; the about screen opens the agreement, the policy and the store. */
@RunWith(RobolectricTestRunner::class)
class AboutAndSupportTest {

    @Test
    fun supportChatAndAboutPagesOpen() {
        ProfileTestSupport.login()
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("KEY_AUTHORIZED_PHONE_NUMBER") })

        profile.findViewById<View>(R.id.realtivelayout_fragment_profile_callback_centre).performClick()
        assertEquals(SupportChatActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(prefs.all["user_id"].toString(), Intercom.client().user?.userId)

        profile.findViewById<View>(R.id.relativelayout_fragment_profile_about_application).performClick()
        val aboutIntent = shadowOf(profile).nextStartedActivity
        assertEquals(AboutApplicationActivity::class.java.name, aboutIntent?.component?.className)
        val about = Robolectric.buildActivity(AboutApplicationActivity::class.java, aboutIntent).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.textview_fragment_about_application_version).text.isNotEmpty())

        about.findViewById<View>(R.id.textview_fragment_about_application_user_agreement).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(about.supportFragmentManager.findFragmentByTag("LicenceFragment"))

        about.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(FragmentContainerActivity::class.java.name, shadowOf(about).nextStartedActivity?.component?.className)

        about.findViewById<View>(R.id.button_fragment_about_application_rate).performClick()
        val rate = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate?.action)
        assertTrue(rate?.data.toString().endsWith("details?id=" + app.packageName))
    }
}
