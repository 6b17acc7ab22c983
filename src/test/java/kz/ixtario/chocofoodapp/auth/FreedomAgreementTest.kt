/*
 * Checks that both buttons of the agreement sheet reach the server and each reports once to the
 * host. After a login, the sheet is shown twice: the first round taps accept, the second decline.
 * Each round waits for the sheet to be removed, then reads the user's flag back with agreementOf.
 * A fragment result listener on the activity's manager counts the reports.
 */
package kz.ixtario.chocofoodapp.auth

import android.view.View
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The Freedom agreement sheet sends the user's answer, reports it to its host and closes. */
@RunWith(RobolectricTestRunner::class)
class FreedomAgreementTest {

    /**
     * A GET, the URLConnection default, sent with the user's token. It returns
     * is_agreement_accepted as the server holds it after the sheet's last answer.
     */
    private fun agreementOf(token: String): Boolean {
        val connection = URL(StandInServer.server.baseUrl() + "/freedom/v1/users/info/").openConnection()
        connection.setRequestProperty("Authorization", "Token $token")
        return JSONObject(connection.getInputStream().bufferedReader().use { it.readText() }).getBoolean("is_agreement_accepted")
    }

    @Test
    fun acceptAndDeclineReachTheServer() {
        StandInServer.server
        val token = AuthTestSupport.login("+77015550007")
        val food = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        var reported = 0
        // Tied to the activity's lifecycle. It counts every result set under AGREEMENT_RESULT,
        // whatever its bundle holds.
        food.supportFragmentManager.setFragmentResultListener(FreedomAgreementDialogFragment.AGREEMENT_RESULT, food) { _, _ ->
            reported++
        }

        for ((button, accepted) in listOf(R.id.btnAccept to true, R.id.btnDecline to false)) {
            // A new sheet each round, built from a user whose two fields are null.
            val sheet = FreedomAgreementDialogFragment.newInstance(FreedomUser(null, null))
            sheet.show(food.supportFragmentManager, "freedom")
            assertTrue(idleUntil { sheet.view != null })
            sheet.requireView().findViewById<View>(button).performClick()
            // Waits for the sheet to close before reading the server, so the check sees this
            // round's answer: true after accept, false after decline.
            assertTrue(idleUntil { !sheet.isAdded })
            assertEquals(accepted, agreementOf(token))
        }
        // Two rounds, two reports. A button that reported twice, or not at all, changes this
        // count.
        assertEquals(2, reported)
    }
}
