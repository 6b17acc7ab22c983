/*
 * Follows account deletion from the dialog back to the feed. After logging in through
 * AuthTestSupport, the test shows the deletion dialog over the feed, clicks delete and builds the
 * recorded AccountDeletionActivity itself. It enters the SMS code the StandInServer issued and
 * checks that the user token is gone before closing back to the feed. Every screen change is
 * asynchronous and is awaited with AuthTestSupport's idleUntil and awaitStarted.
 */
package kz.ixtario.chocofoodapp.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionDialog
import kz.ixtario.chocofoodapp.presentation.activities.AccountDeletionActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deleting the account: no active orders, SMS confirmation, the account frozen, logged out, back to the feed. */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {

    @Test
    fun deletionIsConfirmedBySmsAndEndsLoggedOutOnTheFeed() {
        // Read only for its side effect: the server starts before any screen makes a request.
        StandInServer.server
        AuthTestSupport.giveDeviceAnId()
        AuthTestSupport.login("+77015550004")
        val food = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        val dialog = AccountDeletionDialog()
        dialog.show(food.supportFragmentManager, AccountDeletionDialog::class.java.name)
        // The dialog's view exists only after the fragment transaction runs, so the button cannot
        // be looked up before this wait.
        assertTrue(idleUntil { dialog.view != null })
        dialog.requireView().findViewById<View>(R.id.btnDeleteAccount).performClick()

        val next = AuthTestSupport.awaitStarted(AccountDeletionActivity::class.java)
        assertNotNull(next)

        val deletion = Robolectric.buildActivity(AccountDeletionActivity::class.java, next).setup().get()
        // A non-empty timer shows the code request has gone out, so lastSmsCode is read only after
        // the code was sent.
        assertTrue(idleUntil {
            deletion.findViewById<TextView>(R.id.textview_fragment_authorization_sms_send_timer)?.text?.isNotEmpty() == true
        })
        deletion.findViewById<EditText>(R.id.pinedittext_fragment_authorization_sms)
            .setText(StandInServer.server.lastSmsCode("+77015550004"))

        // No submit click follows setText, so entering the code is what sends it. The close button
        // appearing marks the final screen.
        assertTrue(idleUntil { deletion.findViewById<View>(R.id.btnClose) != null })
        // The user token missing from prefs is how the test tells that the user was logged out.
        assertNull(AuthTestSupport.prefs.getString("user_token", null))
        deletion.findViewById<View>(R.id.btnClose).performClick()
        assertNotNull(AuthTestSupport.awaitStarted(FoodActivity::class.java))
    }
}
