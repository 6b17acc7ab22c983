/*
 * Stores a phone number and hash as a timestamped JSON string under the single key
 * authorization_data, reads it back as AuthorizationData, and discards it once it is more than 60
 * seconds old. saveAuthorizationData writes the creation time in epoch milliseconds.
 * getAuthorizationData and checkAuthorizationData compare that time against the current clock and
 * clear the key when it has expired. A missing field inside the try makes the read return null,
 * and the check ignores it.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared

import java.util.Date
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.authorization.AuthorizationData
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository
import org.json.JSONException
import org.json.JSONObject

class AuthorizationDataUseCase @Inject constructor(
    private val sharedPreferencesDomainRepository: SharedPreferencesDomainRepository
) {

    fun saveAuthorizationData(phoneNumber : String, hash : String) {
        val credentials = JSONObject()
        credentials.put("phone_number", phoneNumber)
        credentials.put("hash", hash)
        credentials.put("create_at", Date().time)

        val jsonCredentials = credentials.toString()
        sharedPreferencesDomainRepository.initiateSaveSharedData("authorization_data", jsonCredentials)
    }

    fun getAuthorizationData() : AuthorizationData? {
        // A missing key returns null immediately; a stored non-String value would fail the cast.
        val jsonCredentials = sharedPreferencesDomainRepository.initiateGetSharedData("authorization_data") as String? ?: return null

        // This parse sits outside the try, so malformed text throws JSONException to the caller
        // instead of returning null.
        val jsonCredentialsObject = JSONObject(jsonCredentials)
        try {
            val phoneNumber = jsonCredentialsObject.getString("phone_number")
            val hash = jsonCredentialsObject.getString("hash")
            val createAt = jsonCredentialsObject.getLong("create_at")

            // Saved data expires after one minute
            val waitTime = Date().time - createAt
            // Example: saved at 1000 ms and read at 62000 ms gives 61000, which is over 60000, so
            // the entry is cleared and null is returned. A difference of exactly 60000 still
            // counts as valid.
            if (waitTime > 60_000) {
                clearAuthorizationData()
                return null
            }

            return AuthorizationData(phoneNumber, hash, createAt)
        } catch (exception : Exception) {
            return null
        }
    }


    fun clearAuthorizationData() {
        sharedPreferencesDomainRepository.initiateClearSharedData("authorization_data")
    }

    @Throws(JSONException::class)
    fun checkAuthorizationData() {
        // Unlike getAuthorizationData, this only prunes expired data and returns nothing.
        val jsonCredentials = sharedPreferencesDomainRepository.initiateGetSharedData("authorization_data") as String? ?: return

        val jsonCredentialsObject = JSONObject(jsonCredentials)
        try {
            val createAt = jsonCredentialsObject.getLong("create_at")

            val waitTime = Date().time - createAt
            if (waitTime > 60_000) clearAuthorizationData()
        } catch (exception : Exception) {}
    }
}
