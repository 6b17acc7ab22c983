// Stand-in for Google Analytics' install-referrer receiver (play-services-analytics is not served), with only the
// members the app calls: the campaign of an install referrer ("utm_source=...&utm_medium=...") is sent to the app's
// analytics as a screen-view hit with its campaign parameters (written to the log, see Tracker.kt).
package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class CampaignTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val referrer = intent.getStringExtra("referrer") ?: return
        Tracker().send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl("https://install/?$referrer").build())
    }
}
