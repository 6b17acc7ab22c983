/*
 * Adds a locale header holding the alias of the app's current locale to each outgoing request.
 * When no current locale is set, the request is sent without that header.
 */
package kz.ixtario.chocofoodapp.core.network

import com.google.gson.Gson

import java.io.IOException

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LocaleInterceptor @Inject constructor(private val gson: Gson) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val locale = AppController.getInstance().currentLocale
        val requestBuilder = request.newBuilder()
        locale?.let {
            requestBuilder.addHeader("locale", it.alias)
        }
        return chain.proceed(requestBuilder.build())    }
}
