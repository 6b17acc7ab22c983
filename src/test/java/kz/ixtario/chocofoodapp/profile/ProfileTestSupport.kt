/*
 * Shared by the profile tests. It logs a phone number in through AuthTestSupport and returns the
 * token, reads the server's copy of the profile with that token, and forwards waiting to the
 * package-level idleUntil with a 30-second default.
 */
package kz.ixtario.chocofoodapp.profile

import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Helpers the profile tests share: the seeded user logged in, and idling until a screen shows a result. */
object ProfileTestSupport {

    const val PHONE = "+77011234567"

    fun login(phone: String = PHONE): String = AuthTestSupport.login(phone)

    fun serverProfile(token: String): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + "/user-profile/").openConnection() as HttpURLConnection
        // The token goes in the Authorization header as "Token <token>", and the whole response
        // body is parsed as one JSON object.
        connection.setRequestProperty("Authorization", "Token $token")
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)
}
