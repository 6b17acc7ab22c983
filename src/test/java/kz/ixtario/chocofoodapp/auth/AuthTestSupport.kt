/*
 * Shared helpers for the auth tests. They talk to StandInServer over plain HttpURLConnection to
 * get SMS codes, tokens and frozen accounts. They write the resulting login into the app's default
 * SharedPreferences under the keys the app reads. They also run the app through idleUntil until a
 * condition holds or time runs out. login is the base that freeze builds on. openLoginSheet and
 * requestCode are used in that order, the second taking the sheet the first returns.
 */
package kz.ixtario.chocofoodapp.auth

import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import android.widget.EditText
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Helpers the auth tests share: users of the stand-in, the app's stored login, bounded idling. */
object AuthTestSupport {

    /**
     * A getter, so each read returns the preferences of the application Robolectric made for the
     * current test, not those of an earlier test.
     */
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Sends body as JSON and parses the reply. Any status of 400 or above throws
     * IllegalStateException naming the path and the code. An empty reply becomes an empty
     * JSONObject, so callers that ignore the result, as freeze does, don't fail on parsing.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        check(connection.responseCode < 400) { "$path: ${connection.responseCode}" }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() }.ifEmpty { "{}" })
    }

    /** Gives the device the ANDROID_ID every device has (Robolectric's has none), which the app sends as its id. */
    fun giveDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "stand-in-device")
    }

    /** Logs [phone] in with the stand-in's SMS code and stores token and phone as the app does after login. */
    fun login(phone: String): String {
        // Step one asks the server to send a code. The hash in the reply's data object must go
        // back with that code in step two.
        val hash = post("/user/v2/code", JSONObject().put("phone", phone)).getJSONObject("data").getString("hash")
        // lastSmsCode gives the code the server issued to this phone, so the test never has to
        // know it in advance.
        val token = post("/api/v2/tokens/", JSONObject().put("phone", phone).put("hash", hash)
            .put("code", StandInServer.server.lastSmsCode(phone))).getString("token")
        // commit rather than apply, so both values are written before the app under test reads
        // them. These are the keys the login tests check afterwards.
        prefs.edit().putString("user_token", token).putString("KEY_AUTHORIZED_PHONE_NUMBER", phone).commit()
        return token
    }

    /** Freezes the account of [phone] the way account deletion does. */
    fun freeze(phone: String) {
        // Freezing needs a live token, so the account is logged in first.
        val token = login(phone)
        post("/api/v2/user/freeze2/", JSONObject().put("access_token", token).put("phone", phone))
        // Clears every stored preference, so the test goes on as a guest without the frozen
        // account's token.
        prefs.edit().clear().commit()
    }

    /** A code other than the one the stand-in issued last to [phone]. */
    fun wrongCode(phone: String) = if (StandInServer.server.lastSmsCode(phone) == "0000") "1111" else "0000"

    /**
     * Delegates with a 15 s default. It returns whether done became true in time, and callers
     * assert on that.
     */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)

    /** Idles until an activity of [type] is started (others started meanwhile are passed over); its intent, or null. */
    fun awaitStarted(type: Class<*>, timeoutMillis: Long = 15_000): Intent? {
        // The shadow application queues every started activity's intent. nextStartedActivity takes
        // one off per call and gives null once the queue is empty.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        idleUntil(timeoutMillis) {
            // generateSequence stops at the first null, so each poll drains the queue up to the
            // first match. Intents of other activities are consumed and lost.
            found = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found
    }

    /** The first fragment of type [T] in [manager] or any fragment below it. */
    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        // Depth first, in the manager's order. A fragment is tested before its children, so a
        // matching parent is returned ahead of a matching child.
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The feed with the login sheet the profile tab opens, once the captcha config is in. */
    fun openLoginSheet(): Pair<FoodActivity, NewAuthorizationFragment> {
        // Touched before the activity is built, as the other tests here do, so the activity's
        // first requests find the server in place.
        StandInServer.server
        giveDeviceAnId()
        // setup() takes the activity through create, start and resume, so its views exist for the
        // click below.
        val food = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        // As a guest, the account tab of the bottom navigation opens the login sheet instead of
        // the profile.
        food.findViewById<View>(R.id.relativelayout_bottom_navigation_view_account).performClick()
        var sheet: NewAuthorizationFragment? = null
        assertTrue(idleUntil {
            sheet = AuthTestSupport.find(food.supportFragmentManager, NewAuthorizationFragment::class.java)
            // The sheet's progress bar turning INVISIBLE is taken as the sign that the captcha
            // config has loaded. A sheet that is found but still loading keeps the loop going.
            sheet?.view?.findViewById<View>(R.id.progress_bar)?.visibility == View.INVISIBLE
        })
        // The assertion above passed only once sheet had been found, so the non-null assertion
        // here holds.
        return food to sheet!!
    }

    /** Types [phone] (digits after +7) and asks for the code; returns the code field once it shows. */
    fun requestCode(sheet: NewAuthorizationFragment, phone: String): EditText {
        val root = sheet.requireView()
        // Takes local digits such as "(701) 555 00 01". The tests then look the code up under
        // +77015550001.
        root.findViewById<EditText>(R.id.edit_text_phone_number).setText(phone)
        root.findViewById<View>(R.id.button_verify_phone).performClick()
        val pin = root.findViewById<EditText>(R.id.pin_edit_text_sms_code)
        // The test waits for the PIN field to become visible, which marks the code request as
        // answered.
        assertTrue(idleUntil { pin.visibility == View.VISIBLE })
        return pin
    }
}
