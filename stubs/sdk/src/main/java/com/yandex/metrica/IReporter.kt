// Stand-in for AppMetrica's reporter (com.yandex.android:mobmetricalib is not served), with only the
// member the app calls: a revenue report, written to the log under the reporter's API key.
package com.yandex.metrica

import android.util.Log

class IReporter internal constructor(private val apiKey: String) {

    fun reportRevenue(revenue: Revenue) {
        Log.d("YandexMetrica", "$apiKey revenue $revenue")
    }
}
