/*
 * Reacts to 401 and 403 responses from foodapp hosts by refreshing the user token and replaying
 * the request. The original request is always sent first. On a rejection, the device fingerprint
 * and the current token are posted to the token endpoint on a separate client. The returned token
 * is then saved and the request is resent through that same client. If the refresh throws an
 * IOException while a token is still saved, an error event is recorded and a local logout
 * broadcast carries the failed request's path.
 */
package kz.ixtario.chocofoodapp.core.network

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class AuthInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val eventsHelper: ErrorEventsHelper
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var response = chain.proceed(original)

        // The saved token takes priority over the header the request was sent with; that header is
        // used only when nothing is saved.
        val savedToken = sharedPreferencesHelper.initiateGetSavedSharedData("user_token")?.let { "Token $it" }
        val token = savedToken ?: original.header("Authorization")

        if (response.request.url.host.lowercase(Locale.ROOT).contains("foodapp")) {
            // Both 401 and 403 trigger a refresh attempt, and only for "foodapp" hosts.
            if (listOf(401, 403).contains(response.code)) {
                // With no token at all there is nothing to refresh, so the rejected response is
                // returned unchanged.
                if (!token.isNullOrEmpty()) {
                    // Refresh the token and repeat the original request; on failure log the user out
                    try {
                        // A new client is built for each refresh, so neither the refresh call nor
                        // the replay passes back through this interceptor.
                        val okHttpClient = OkHttpClient.Builder().addInterceptor(ApiServerInterceptor()).build()
                        val reqBody = JSONObject().put("fingerprint", getDeviceId(context)).toString()
                            .toRequestBody()
                        val request = Request.Builder()
                            .url("https://foodapp.example/api/v2/account/token/")
                            .header("Content-Type", "application/json")
                            .header("Authorization", token)
                            .post(reqBody)
                            .build()
                        // A non-success refresh is turned into an IOException so that it reaches
                        // the logout branch below.
                        okHttpClient.newCall(request).execute().use { response2 ->
                            if (!response2.isSuccessful) throw IOException("Запрос к серверу не был успешен: ${response2.code} ${response2.message}")
                            if (response2.body != null) {
                                // The token is parsed from a peeked copy of the refresh body
                                // through errorBodyString, which reads it without consuming it.
                                val chocoAccessToken = Gson().fromJson(
                                    response2.errorBodyString,
                                    ChocoAccessToken::class.java
                                )
                                // Removing the header before adding it leaves the replay with
                                // exactly one Authorization value, the new token.
                                val newRequest = original.newBuilder()
                                    .removeHeader("Authorization")
                                    .addHeader("Authorization", "Token ${chocoAccessToken.djangoToken}")
                                    .build()
                                // The token is saved before the replay, so later requests and
                                // AuthHeaderInterceptor pick it up.
                                sharedPreferencesHelper.initiateSaveSharedData("user_token", chocoAccessToken.djangoToken)
                                // The replay's response replaces the 401 or 403 and is returned
                                // whatever its status code.
                                return okHttpClient.newCall(newRequest).execute()
                            }
                        }
                    }catch (e: IOException) {
                        // When no token is saved any more, the failure is swallowed with no event
                        // or broadcast, and the rejected response is returned.
                        if (sharedPreferencesHelper.initiateGetSavedSharedData("user_token") != null) {
                            eventsHelper.captureError("Force logout", hashMapOf(
                                "Logout Reason" to "${response.code} ${response.request.url}",
                                "Error" to (response.errorBodyString ?: "")
                            ))
                            // Receivers of the logout action get the failed request's URL path in
                            // the PATH extra.
                            Intent("kz.ixtario.ACTION_LOGOUT").apply {
                                this.putExtra("PATH", original.url.toUrl().path)
                            }.also { LocalBroadcastManager.getInstance(context).sendBroadcast(it) }
                        }
                    }
                }
            }
        }
        // Reached for non-foodapp hosts, for codes other than 401 or 403, when there is no token,
        // when the refresh fails, or when the refresh body is null.
        return response
    }
}
