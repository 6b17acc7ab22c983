package kz.ixtario.chocofoodapp.profile

import android.preference.PreferenceManager
import kz.ixtario.chocofoodapp.StandInServer
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** Helpers the profile tests share: the seeded user logged in, and idling until a screen shows a result. */
object ProfileTestSupport {

    const val PHONE = "+77011234567"

    fun login(phone: String = PHONE): String {
        val server = StandInServer.server
        val hash = post("/user/v2/code", JSONObject().put("phone", phone)).getJSONObject("data").getString("hash")
        val verified = post("/api/v2/tokens/", JSONObject().put("phone", phone).put("hash", hash).put("code", server.lastSmsCode(phone)))
        val token = verified.getString("token")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("user_token", token).commit()
        return token
    }

    fun serverProfile(token: String): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + "/user-profile/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)
}
