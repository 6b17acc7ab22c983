/*
 * Checks logout from ProfileActivity. After a login, the logout row opens ConfirmLogOutDialog, and
 * its yes button must clear the stored token and phone and start FoodActivity.
 * LocalBroadcastManager's cached instance is reset by reflection before the profile is built.
 */
package kz.ixtario.chocofoodapp.auth

import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logging out from the profile: confirmed in the dialog, the stored login is cleared and the feed restarts. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun confirmedLogoutClearsTheLoginAndOpensTheFeed() {
        StandInServer.server
        // Stores a token and phone, so the profile opens for a logged-in user.
        AuthTestSupport.login("+77015550006")
        // LocalBroadcastManager keeps the application it first met in a static field, which outlives Robolectric's
        // application of an earlier test; a fresh one delivers the logout to this test's application.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.relativelayout_fragment_profile_logout).performClick()

        var confirm: ConfirmLogOutDialog? = null
        assertTrue(idleUntil {
            confirm = AuthTestSupport.find(profile.supportFragmentManager, ConfirmLogOutDialog::class.java)
            confirm?.view != null
        })
        // Only the confirmation logs out; the row alone just opens the dialog.
        confirm!!.requireView().findViewById<View>(R.id.btn_yes).performClick()

        // The token is polled, since clearing happens after the click returns. Once it is gone,
        // the phone is checked straight away.
        assertTrue(idleUntil { AuthTestSupport.prefs.getString("user_token", null) == null })
        assertTrue(AuthTestSupport.prefs.getString("KEY_AUTHORIZED_PHONE_NUMBER", null) == null)
        // FoodActivity being started is the feed restarting after logout.
        assertNotNull(AuthTestSupport.awaitStarted(FoodActivity::class.java))
    }
}
