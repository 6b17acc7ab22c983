/*
 * Checks the older AuthorizationActivity flow. The phone page requests a code, the SMS page takes
 * the code from StandInServer, and the activity finishes with the request code it was started with
 * while a token is stored. The device id is set first, as the app sends it with its requests.
 */
package kz.ixtario.chocofoodapp.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport.idleUntil
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older screens: phone page, then the SMS page that asks for the code, logs in and closes with the result code. */
@RunWith(RobolectricTestRunner::class)
class SmsScreensTest {

    @Test
    fun phoneThenSmsCodeLogsInAndReturnsTheResultCode() {
        StandInServer.server
        AuthTestSupport.giveDeviceAnId()
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity::class.java)
            .putExtra("AUTHORIZATION_CODE", 1004)
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edittext_fragment_authorization_phone_number).setText("(701) 555 00 05")
        activity.findViewById<View>(R.id.button_fragment_authorization_phone_action).performClick()

        // The SMS page's timer getting text marks the code request as answered. The view is absent
        // until that page shows, hence the safe calls.
        assertTrue(idleUntil {
            activity.findViewById<TextView>(R.id.textview_fragment_authorization_sms_send_timer)?.text?.isNotEmpty() == true
        })
        activity.findViewById<EditText>(R.id.pinedittext_fragment_authorization_sms)
            .setText(StandInServer.server.lastSmsCode("+77015550005"))

        // Finishing is the sign that the login went through. Result code and token are read only
        // after it.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(1004, shadowOf(activity).resultCode)
        assertTrue(AuthTestSupport.prefs.getString("user_token", null)!!.isNotEmpty())
    }
}
