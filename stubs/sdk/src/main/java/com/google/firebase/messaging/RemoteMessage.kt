// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging.kt for why the served firebase-messaging
// is left out), with only the members the app calls: read from the push intent's extras, where the sender's data
// are the plain keys and the notification part is under "gcm.notification.".
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String>
        get() = extras.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED_KEYS }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) {
            Notification(extras.getString(NOTIFICATION_PREFIX + "title"), extras.getString(NOTIFICATION_PREFIX + "body"))
        } else {
            null
        }

    class Notification(val title: String?, val body: String?)

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
