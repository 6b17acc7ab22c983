/*
 * Sends purchase events to Firebase Analytics, and screen views and campaign hits through the
 * app's Google Analytics tracker. The two purchase methods build the same bundle: transaction id,
 * currency KZT, and the ordering item's total sum as value. They differ only in which order
 * response type supplies the id. The tracker methods take the tracker from the application object,
 * which must be an AppController.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.FirebaseAnalytics

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseItems
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem

object Analytics {

    private const val KEY_OS = "os_type"
    private const val VALUE_OS = "Android"

    fun sendFirebaseTransaction(context: Context, orderResponseItem: OrderCreateResponseItems, orderingItem: OrderingItem) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val params = Bundle()

        val amount = orderingItem.totalSum

        // The transaction id comes from the response, but the value is the ordering item's
        // totalSum as an integer, not an amount from the response.
        params.putInt(FirebaseAnalytics.Param.TRANSACTION_ID, orderResponseItem.id)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "KZT")
        params.putInt(FirebaseAnalytics.Param.VALUE, amount)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    fun sendFirebaseStormyTransaction(
        context: Context,
        orderResponseItem: OrderCreateResponseStormyV2,
        orderingItem: OrderingItem
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val params = Bundle()

        val amount = orderingItem.totalSum

        params.putInt(FirebaseAnalytics.Param.TRANSACTION_ID, orderResponseItem.id)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "KZT")
        params.putInt(FirebaseAnalytics.Param.VALUE, amount)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    fun sendDataScreen(context: Context, screenName: String) {
        // The cast throws ClassCastException if the application object is not an AppController.
        val t = (context.applicationContext as AppController).getDefaultTracker()
        t.setScreenName(screenName)
        t.send(HitBuilders.ScreenViewBuilder().build())
    }

    fun sendCampaign(context: Context, uri: Uri) {
        val t = (context.applicationContext as AppController).getDefaultTracker()
        // Campaign parameters are parsed from the full URI string and attached to a screen view
        // hit.
        t.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(uri.toString()).build())
    }
}
