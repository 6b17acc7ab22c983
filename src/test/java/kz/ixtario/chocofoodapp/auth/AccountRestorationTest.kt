/*
 * Checks restoration from the login sheet. The test freezes an account, requests a code through
 * the sheet and enters the code the StandInServer sent. It then waits for the restoration dialog
 * on the feed's fragment manager, confirms, and expects a new feed activity while the old one
 * finishes.
 */
package kz.ixtario.chocofoodapp.auth

import android.view.View
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A frozen account logging in is offered restoration; restoring it unfreezes it and restarts the feed. */
@RunWith(RobolectricTestRunner::class)
class AccountRestorationTest {

    @Test
    fun frozenAccountIsRestoredFromTheLoginSheet() {
        // Read only to start the server before freeze and the login sheet use it.
        StandInServer.server
        AuthTestSupport.freeze("+77015550003")
        val (food, sheet) = AuthTestSupport.openLoginSheet()
        val pin = AuthTestSupport.requestCode(sheet, "(701) 555 00 03")
        pin.setText(StandInServer.server.lastSmsCode("+77015550003"))

        var restoration: AccountRestorationDialog? = null
        // restoration is looked up again on each poll because the dialog is added asynchronously,
        // and its view must exist before the button can be clicked.
        assertTrue(idleUntil {
            restoration = AuthTestSupport.find(food.supportFragmentManager, AccountRestorationDialog::class.java)
            restoration?.view != null
        })
        restoration!!.requireView().findViewById<View>(R.id.btnRestoreAccount).performClick()

        assertNotNull(AuthTestSupport.awaitStarted(FoodActivity::class.java))
        assertTrue(food.isFinishing)
    }
}
