// Stand-in for the Chucker HTTP inspector's interceptor (com.chuckerteam.chucker:library is not
// served). The real one records each call for an on-device inspector screen, which no run here
// shows; this one passes every request through unchanged.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
