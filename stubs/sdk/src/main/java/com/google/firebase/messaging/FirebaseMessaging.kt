// Stand-in for Firebase Cloud Messaging's client, with only the members the app calls. The served
// firebase-messaging gets its push token from its vendor's server, which can't be had here, so it is left out of
// android-libs (FirebaseMessagingService.kt and RemoteMessage.kt stand in for the rest of it). The token is made
// once on this device and kept in the app's preferences, as the real one is kept until it is rotated.
package com.google.firebase.messaging

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom

class FirebaseMessaging private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val token: Task<String>
        @Synchronized get() {
            val kept = preferences.getString(KEY_TOKEN, null)
            // The task comes back already complete, while the served one finishes once the server
            // has issued a token.
            if (kept != null) return Tasks.forResult(kept)
            val bytes = ByteArray(48).also { SecureRandom().nextBytes(it) }
            val made = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            preferences.edit().putString(KEY_TOKEN, made).apply()
            return Tasks.forResult(made)
        }

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val shared by lazy { FirebaseMessaging(FirebaseApp.getInstance().applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
