/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages go to NotificationHelper, which
 * builds a notification from the message's data map. A refreshed token is passed to AppsFlyer for
 * uninstall tracking, saved under "fcm_token", and announced through a local broadcast.
 * handleIntent also logs a push-received analytics event from the raw intent extras. Both helpers
 * are injected by Hilt through the generated base class.
 */
package kz.ixtario.chocofoodapp.presentation.service

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper

import org.json.JSONObject

@AndroidEntryPoint(FirebaseMessagingService::class)
class IxtarioFirebaseService : Hilt_IxtarioFirebaseService() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Constants are set from the message before initializeNotification runs. The data map
        // becomes the JSON payload, and applicationLaunched is always passed as true here.
        notificationHelper.initializeNotificationConstants(remoteMessage)
        with (notificationHelper) {
            initializeNotification(
                applicationLaunched = true,
                notification = JSONObject(remoteMessage.data)
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppsFlyerLib.getInstance()
            .updateServerUninstallToken(applicationContext, token)
        initializeFCMToken(token)
    }

    private fun initializeFCMToken(token: String) {
        // The save is requested before the broadcast goes out, so receivers get the signal after
        // the new token was handed to storage.
        initiateSaveFCMToken(token = token)
        initiateRequestFCMToken()
    }

    private fun initiateSaveFCMToken(token: String) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(
            key = "fcm_token",
            value = token
        )
    }

    private fun initiateRequestFCMToken() {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("kz.ixtario.chocofoodapp.presentation.service.action_fcm")
        )
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        intent?.extras?.apply {
            keySet().forEach { key ->
            }
            // Only intents with a notification body are logged. The body is recorded as the
            // campaign, and the send time falls back to the current time when "google.sent_time"
            // is missing.
            intent.getStringExtra("gcm.notification.body")?.let {
                AnalyticsEventsHelper.logEvent(
                    "client_push_notification_received",
                    bundleOf(
                        "push campaign" to it,
                        "product" to "Android",
                    ),
                    intent.getLongExtra(
                        "google.sent_time",
                        System.currentTimeMillis(),
                    )
                )
            }
            if(containsKey("type") &&
               get("type").let { it != null && it == "order" }) {
                "push_type" to "order"
            }
        }
    }

    companion object : Tagger()
}
