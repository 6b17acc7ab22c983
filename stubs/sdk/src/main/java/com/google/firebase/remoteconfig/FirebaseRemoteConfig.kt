// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served), with only the
// members the app calls. The real SDK fetches values from its vendor's server; there is none here, so a
// fetch brings no new values: fetchAndActivate() makes the defaults read from the app's XML resource the
// active values and reports whether the active values changed. The older API does the same in two steps:
// fetch() takes the defaults as fetched values, activateFetched() makes them the active ones.
package com.google.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {
    /**
     * Stored but never read: the fetch interval and developer mode change nothing in this stub.
     */
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = HashMap<String, String>()
    /**
     * getString reads only these, so before any activation it gives "" even for keys with
     * defaults, while the served getString falls back to the default value.
     */
    private val active = HashMap<String, String>()
    private var fetched: Map<String, String>? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads `<defaultsMap><entry><key>…</key><value>…</value></entry>…</defaultsMap>`. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val read = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) read[key!!] = value!!
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
        synchronized(this) { defaults.clear(); defaults.putAll(read) }
        return Tasks.forResult(null)
    }

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    @Suppress("UNUSED_PARAMETER")
    fun fetch(cacheExpirationSeconds: Long): Task<Void?> = synchronized(this) {
        fetched = HashMap(defaults)
        Tasks.forResult(null)
    }

    /** Makes the values of the last fetch the active ones; false when there was none to activate. */
    fun activateFetched(): Boolean = synchronized(this) {
        val values = fetched ?: return false
        fetched = null
        active.clear()
        active.putAll(values)
        true
    }

    /** The active value of [key]; "" when it has none. */
    fun getString(key: String): String = synchronized(this) { active[key] ?: "" }

    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        Tasks.forResult(changed)
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
