// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics is not served),
// with only the members the app calls. The real tracker dispatches hits to its vendor's collection
// server; there is none here, so each hit, merged with the tracker's own parameters (the screen name,
// "&cd"), is written to the log.
package com.google.android.gms.analytics

import android.util.Log

class Tracker {
    private val params = HashMap<String, String>()

    @Synchronized
    fun setScreenName(screenName: String?) {
        if (screenName == null) params.remove("&cd") else params["&cd"] = screenName
    }

    @Synchronized
    fun set(key: String, value: String) {
        params[key] = value
    }

    @Synchronized
    fun send(hit: Map<String, String>) {
        Log.d("Tracker", (params + hit).toString())
    }
}
