// Stand-in for AppMetrica's YandexMetrica (com.yandex.android:mobmetricalib is not served), with only the
// members the app calls. The vendor's servers can't be had: events and revenue are written to the log.
package com.yandex.metrica

import android.content.Context
import android.util.Log

object YandexMetrica {

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        Log.d("YandexMetrica", "$eventName $attributes")
    }

    @JvmStatic
    fun reportEvent(eventName: String, jsonValue: String?) {
        Log.d("YandexMetrica", "$eventName $jsonValue")
    }

    @JvmStatic
    fun getReporter(context: Context, apiKey: String): IReporter = IReporter(apiKey)
}
