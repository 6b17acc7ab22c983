/*
 * Adds the saved user token as an Authorization header to outgoing requests that do not already
 * carry one. The token is read from shared preferences under "user_token" on each request, so a
 * newly saved token applies to the next call without rebuilding the client.
 */
package kz.ixtario.chocofoodapp.core.network

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val authHeader = original.header("Authorization")

        // No saved value gives the empty string, which the check below treats as no token; a saved
        // "abc" becomes "Token abc".
        val token = sharedPreferencesHelper
            .initiateGetSavedSharedData("user_token")
            ?.let { "Token $it"} ?: String.empty()

        // Any Authorization header already on the request, including one set by the caller, is
        // left as it is.
        if (authHeader.isNullOrEmpty() && token.isNotEmpty()) {
            // The token is attached only to URLs whose host contains "foodapp" (case-insensitive), so
            // other hosts never receive it.
            if (original.url.host.lowercase(Locale.ROOT).contains("foodapp")) {
                val request = original.newBuilder()
                    .addHeader("Authorization", token)
                    .build()
                return chain.proceed(request)
            }
        }

        return chain.proceed(original)
    }
}
