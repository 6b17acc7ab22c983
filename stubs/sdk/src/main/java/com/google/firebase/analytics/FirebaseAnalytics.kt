// Stand-in for Firebase Analytics, with only the members the app calls. The served one (firebase-analytics with
// play-services-measurement) sends its events to its vendor's server, which can't be had here, so it is left out
// of android-libs. Each event goes to the log with its parameters.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "$name {$values}")
    }

    object Event {
        const val PURCHASE = "purchase"
        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
    }

    object Param {
        const val AFFILIATION = "affiliation"
        const val CURRENCY = "currency"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val shared by lazy { FirebaseAnalytics() }

        /**
         * The context is ignored in this stub, while the served getInstance uses it to set up
         * measurement.
         */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): FirebaseAnalytics = shared
    }
}
