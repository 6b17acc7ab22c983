// Stand-in for Firebase Installations, with only the members the app calls. The served firebase-installations
// registers the installation with its vendor's server, which can't be had here, so it is left out of
// android-libs (its -interop part, with InstallationTokenResult, stays). The installation id is made once and kept
// in the app's preferences; an auth token for it is made here and kept until it expires or a refresh is asked for.
package com.google.firebase.installations

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

class FirebaseInstallations private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Synchronized
    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        val now = System.currentTimeMillis()
        var token = preferences.getString(KEY_TOKEN, null)
        var created = preferences.getLong(KEY_CREATED, 0)
        if (forceRefresh || token == null || now >= created + TOKEN_LIFETIME) {
            val id = preferences.getString(KEY_ID, null) ?: randomString(16)
            token = "$id.${randomString(32)}"
            created = now
            preferences.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).putLong(KEY_CREATED, created).apply()
        }
        // The task is already complete when returned, whereas the served getToken may finish later
        // after a server call, so listeners run at once here.
        return Tasks.forResult(
            InstallationTokenResult.builder()
                .setToken(token)
                .setTokenCreationTimestamp(created)
                .setTokenExpirationTimestamp(created + TOKEN_LIFETIME)
                .build()
        )
    }

    companion object {
        private const val PREFERENCES = "com.google.firebase.installations"
        private const val KEY_ID = "id"
        private const val KEY_TOKEN = "auth_token"
        private const val KEY_CREATED = "auth_token_created"
        private val TOKEN_LIFETIME = TimeUnit.DAYS.toMillis(7)
        private val shared by lazy { FirebaseInstallations(FirebaseApp.getInstance().applicationContext) }

        private fun randomString(bytes: Int): String = ByteArray(bytes).also { SecureRandom().nextBytes(it) }
            .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
