// Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging.kt for why the served
// firebase-messaging is left out), with only the members the app overrides. It handles the intents the push
// service delivers to it: a message goes to onMessageReceived, a new token to onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let { onNewToken(it) }
            ACTION_MESSAGING_EVENT, ACTION_RECEIVE -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This runs on the main thread here, while the served service runs handleIntent on a
        // background executor.
        handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
