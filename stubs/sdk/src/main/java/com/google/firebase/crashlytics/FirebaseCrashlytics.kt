// Stand-in for Firebase Crashlytics, with only the members the app calls. The served firebase-crashlytics sends
// its reports to its vendor's server, which can't be had here, and wants a build id that only its Gradle plugin
// makes, so it is left out of android-libs. A non-fatal report goes to the log with the user id, the custom keys
// and the messages logged before it.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val messages = ArrayDeque<String>()
    private val customKeys = LinkedHashMap<String, String>()
    private var userId = ""

    @Synchronized
    fun log(message: String) {
        messages.addLast(message)
        if (messages.size > MAX_MESSAGES) messages.removeFirst()
    }

    @Synchronized
    fun setUserId(identifier: String) {
        userId = identifier
    }

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())

    @Synchronized
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal report; user: $userId; keys: $customKeys; log: ${messages.joinToString(" | ")}", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        /**
         * This stub keeps the last 64 messages whatever their length, while Crashlytics caps its
         * log at 64 KB.
         */
        private const val MAX_MESSAGES = 64
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
