/*
 * Runs the access-token exchange through the app's own use case, then checks how error answers
 * come back as results. Tests log in through AuthTestSupport and call
 * getChocoAccessTokenUseCaseSuspend with a device id. They read the Success or Failed it returns,
 * along with what ended up in the default shared preferences. The post helper talks to the server
 * directly over HttpURLConnection, here to freeze an account, so the app's code is used only for
 * the exchange itself.
 */
package kz.ixtario.chocofoodapp.data

import android.preference.PreferenceManager
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/**
 * The access-token exchange the app makes for a logged-in user (AppController's graph: use case, repository, Retrofit,
 * interceptors) and how core/network turns the stand-in's error answers into results.
 */
@RunWith(RobolectricTestRunner::class)
class SessionErrorsTest {

    companion object {
        /** The stand-in runs, and the app points at it, before the first application of the run is made. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StandInServer.server
        }
    }

    /**
     * These are getters, so each use reads the current application that Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppController
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Sends a JSON body, with a "Token" Authorization header when a token is given. An empty reply
     * is read as {} so it still parses, and an error status makes inputStream throw, which fails
     * the test.
     */
    private fun post(path: String, body: JSONObject, token: String? = null): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Token $it") }
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() }.ifEmpty { "{}" })
    }

    private fun login(phone: String) = AuthTestSupport.login(phone)

    /**
     * runBlocking waits on the test thread for the suspending use case to return its result.
     */
    private fun exchange() = runBlocking { app.getChocoAccessTokenUseCaseSuspend.invoke("device-1") }

    @Test
    fun aLoggedInUserGetsAnAccessTokenKeptBesideTheSessionToken() {
        val token = login("77015550101")
        val result = exchange()
        assertTrue(result.toString(), result is Success)
        // The access token from the result is stored under choco_holding_token, while the login
        // token stays under user_token.
        assertEquals((result as Success).data.accessToken, prefs.getString("choco_holding_token", null))
        assertEquals(token, prefs.getString("user_token", null))
    }

    @Test
    fun aFrozenAccountComesBackAsABlockedUserAndAStaleTokenAsTheServersText() {
        val token = login("77015550102")
        post("/api/v2/user/freeze2/", JSONObject().put("access_token", token).put("phone", "77015550102"))
        val blocked = exchange()
        // The failure message includes the result's toString, so a wrong outcome shows what came
        // back.
        assertTrue(blocked.toString(), blocked is Failed && blocked.exception is BlockedUserException)
        assertEquals("30", ((blocked as Failed).exception as BlockedUserException).response.leftDays)

        // Overwriting user_token makes the exchange send a token the server does not know. The
        // cast fails with ClassCastException if the exchange succeeds anyway, and otherwise the
        // server's text becomes the exception's message.
        prefs.edit().putString("user_token", "stale").commit()
        val stale = exchange() as Failed
        assertEquals("Invalid token.", stale.exception.message)
    }
}
