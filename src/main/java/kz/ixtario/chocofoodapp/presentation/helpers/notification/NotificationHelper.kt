/*
 * Turns a push payload, given as a JSONObject, into either a posted system notification or an
 * immediate activity launch. initializeNotificationConstants first keeps the message title and
 * body in fields, then initializeNotification picks a handler by the payload's type; each handler
 * builds an Intent for a screen, or a deep link for LinkDispatcherActivity, and ends in
 * initializeNotificationTransition. Payload values pass between steps through instance fields, so
 * calls for different messages must not interleave. Order status payloads also send a local
 * broadcast with the order id.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.RemoteMessage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity

import org.json.JSONObject

class NotificationHelper(
    private val context: Context,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase
) {
    /**
     * Set by initializeNotificationConstants and kept across calls; they become the notification's
     * title and text and the NOTIFICATION_BODY extra.
     */
    private var notificationTitle: String? = ""

    private var notificationBody: String? = ""

    private var type: String? = null

    private var orderId: String? = null

    private var deepLink: String? = null

    private var order_hash: String? = null

    private var reviewId: String? = null

    private var hidden: String? = null

    private var restaurantSlug: String? = null

    /**
     * Set on every initializeNotification call; decides between posting a notification and
     * starting the activity at once.
     */
    private var applicationLaunched = false

    /**
     * reviewId must already be set, as processReviewRepliedNotification does just before calling
     * this, or the !! throws.
     */
    fun initiateSaveReviewId() {
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_review_id", reviewId!!)
    }

    /**
     * LocalBroadcastManager delivers ACTION_PUSH only to receivers registered in this app's
     * process.
     */
    private fun initializeOrderStatusSignal(orderId: String) {
        val bm = LocalBroadcastManager.getInstance(context)
        val intent = Intent(ACTION_PUSH)
        intent.putExtra(EXTRA_RESULT_CODE, Activity.RESULT_OK)
        intent.putExtra(EXTRA_RESULT_VALUE, orderId)
        bm.sendBroadcast(intent)
    }

    /**
     * A known type goes to its handler and returns; a missing or unknown type falls through to the
     * order status handler. type is reset to null first so a previous payload's value cannot
     * choose the branch. A missing key makes getString throw JSONException out of this method,
     * except in processOrderReview.
     */
    fun initializeNotification(applicationLaunched: Boolean, notification: JSONObject) {
        this.applicationLaunched = applicationLaunched
        type = null
        if (notification.has(KEY_NOTIFICATION_TYPE))
            type = notification.getString(KEY_NOTIFICATION_TYPE)
        if (type != null) {
            when (type) {
                KEY_DEEP_LINK -> {
                    processDeeplinkNotification(notification)
                    return
                }

                "new_review_reply" -> {
                    processReviewRepliedNotification(notification)
                    return
                }

                "delivery_confirmation" -> {
                    processDeliveryConfirmationNotification(notification)
                    return
                }

                KEY_ORDER_REVIEW -> {
                    processOrderReview(notification)
                    return
                }

                KEY_SAVED_CART -> {
                    processSavedCartNotification()
                    return
                }

                KEY_USER_SUPPORT -> {
                    processUserSupportDeeplinkNotification()
                    return
                }

                "restaurant_is_opened" -> {
                    processRestaurantOpenedNotification(notification)
                    return
                }

                "web_view" -> {
                    processOpenWebViewNotification(notification)
                    return
                }

            }
        }
        //если type NULL то это работает для статуса заказа или любых других уведомлении
        processOrderStatusNotification(notification)
    }

    private fun processSavedCartNotification() {
        initializeNotificationTransition(Intent(context, CartActivity::class.java))
    }

    /**
     * order_id, type and order_hash are all required and are forwarded unchanged as same-named
     * extras to OrderCancelActivity.
     */
    private fun processDeliveryConfirmationNotification(notification: JSONObject) {
        orderId = notification.getString(KEY_ORDER_ID)
        type = notification.getString(KEY_NOTIFICATION_TYPE)
        order_hash = notification.getString(KEY_ORDER_DELIVERED_STATE_HASH)
        initializeDeliveryConfirmationNotification(orderId, type!!, order_hash!!)
    }

    /**
     * The review id is written to shared preferences before any notification is built, so it is
     * stored even if the notification is never tapped.
     */
    private fun processReviewRepliedNotification(notification: JSONObject) {
        type = notification.getString(KEY_NOTIFICATION_TYPE)
        reviewId = notification.getString(KEY_REVIEW_ANSWERED_ID)
        initiateSaveReviewId()
        initializeReviewAnsweredNotification()
    }

    private fun processOrderReview(notification: JSONObject) {
        try {
            orderId = notification.getString("order_id").orEmpty()
            deepLink = "chocofoodapp://review?order_id=${orderId!!}"
            initializeDeeplinkNotification(deepLink!!)
        } catch (ex: Exception) {
            // malformed payloads are ignored
        }
    }

    private fun processRestaurantOpenedNotification(notification: JSONObject) {
        restaurantSlug = notification.getString(KEY_RESTAURANT_SLUG)
        initializeRestaurantOpenedNotification(restaurantSlug!!)
    }

    /**
     * The payload's deep_link value becomes the intent data as-is, with no encoding.
     */
    private fun processDeeplinkNotification(notification: JSONObject) {
        deepLink = notification.getString(KEY_DEEP_LINK)
        initializeDeeplinkNotification(deepLink!!)
    }

    private fun processOpenWebViewNotification(notification: JSONObject) {
        // Both values are percent-encoded so an ampersand or equals sign inside them cannot split
        // the query, e.g. a&b=c becomes a%26b%3Dc; the host web_view and names url and title match
        // what WebViewDeepLink.parseHost reads back decoded.
        deepLink = "chocofoodapp://web_view?url=${Uri.encode(notification.getString("url"))}&title=${Uri.encode(notification.getString("title"))}"
        initializeDeeplinkNotification(deepLink!!)
    }

    private fun processUserSupportDeeplinkNotification() {
        initializeDeeplinkNotification(USER_SUPPORT_URL)
    }

    /**
     * Without order_id the payload produces nothing; with it, the notification or activity comes
     * first, then the local broadcast.
     */
    private fun processOrderStatusNotification(notification: JSONObject) {
        if (notification.has("order_id")) {
            orderId = notification.getString(KEY_ORDER_ID).orEmpty()
            initializeOrderStatusNotification(orderId!!)
            initializeOrderStatusSignal(orderId!!)
        }
    }

    /**
     * Must run before initializeNotification for the same message; if the message has no
     * notification part, title and body become null.
     */
    fun initializeNotificationConstants(remoteMessage: RemoteMessage) {
        notificationBody = remoteMessage.notification?.body
        notificationTitle = remoteMessage.notification?.title
    }

    /**
     * Every handler ends here, and NOTIFICATION_BODY is always attached. When applicationLaunched
     * is true the intent is wrapped in a one-shot immutable PendingIntent and shown as a
     * notification; otherwise the activity starts immediately.
     */
    private fun initializeNotificationTransition(intent: Intent) {
        intent.putExtra(NOTIFICATION_BODY, notificationBody)
        if (applicationLaunched) {
            // A clock-based request code keeps intents built in different seconds from matching
            // one existing PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                context, initializeNotificationId(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )
            initiateDisplayNotification(pendingIntent)
        } else {
            // NEW_TASK is needed to start an activity from a non-Activity context, and CLEAR_TASK,
            // which works only together with it, removes the activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private fun initializeReviewAnsweredNotification() {
        val intent = Intent(context, FoodActivity::class.java)
        intent.putExtra("REVIEW_ID", reviewId)
        intent.putExtra("REVIEW_TYPE", type)
        initializeNotificationTransition(intent)
    }

    private fun initializeDeliveryConfirmationNotification(
        order_id: String?, type: String, order_hash: String
    ) {
        val intent: Intent = Intent(context, OrderCancelActivity::class.java)
        intent.putExtra(KEY_ORDER_ID, order_id)
        intent.putExtra(KEY_NOTIFICATION_TYPE, type)
        intent.putExtra(KEY_ORDER_DELIVERED_STATE_HASH, order_hash)
        initializeNotificationTransition(intent)
    }

    fun initializeRestaurantOpenedNotification(restaurantSlug: String) {
        val intent: Intent = Intent(context, FoodActivity::class.java)
        intent.putExtra("REST_SLUG", restaurantSlug)
        initializeNotificationTransition(intent)
    }

    private fun initializeOrderStatusNotification(orderId: String) {
        val intent = Intent(context, CompletionOrderActivity::class.java)
        // orderId must be a decimal integer, because the extra is put as an Int from
        // Integer.parseInt.
        intent.putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, Integer.parseInt(orderId))
        initializeNotificationTransition(intent)
    }

    private fun initializeDeeplinkNotification(deepLink: String) {
        val intent = Intent(context, LinkDispatcherActivity::class.java)
        intent.data = Uri.parse(deepLink)
        initializeNotificationTransition(intent)
    }

    /**
     * Posts a high-importance notification with the default notification sound that is dismissed
     * when tapped.
     */
    private fun initiateDisplayNotification(pendingIntent: PendingIntent) {
        val channelId = context.getString(R.string.notification_channel_id)
        val channelName = context.getString(R.string.notification_channel_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        // Creating a channel whose id already exists adds no second channel, so doing this for
        // every notification does not pile up channels.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(initializeNotificationId() /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Formats day of month, hour, minute and second, e.g. the 7th at 14:05:09 gives 07140509,
     * parsed as 7140509; the largest, 31235959, fits in an Int. Notifications posted within one
     * second share an id, so the later replaces the earlier.
     */
    private fun initializeNotificationId(): Int {
        return SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(Date()).toInt()
    }

    /**
     * KEY_ORDER_ID, KEY_NOTIFICATION_TYPE and KEY_ORDER_DELIVERED_STATE_HASH name both payload
     * keys and intent extras, and the EXTRA_ and ACTION_ strings must match exactly wherever they
     * are read.
     */
    companion object {
        const val KEY_DEEP_LINK = "deep_link"
        const val KEY_USER_SUPPORT = "user_support"
        const val KEY_ORDER_ID = "order_id"
        const val KEY_NOTIFICATION_TYPE = "type"
        const val KEY_ORDER_DELIVERED_STATE_HASH = "order_hash"
        const val KEY_ORDER_REVIEW = "review"
        const val KEY_REVIEW_ANSWERED_ID = "review_id"
        const val KEY_SAVED_CART = "saved_cart"
        const val KEY_ORDER_STATUS_UPDATED_HIDDEN = "hidden"
        const val KEY_RESTAURANT_SLUG = "restaurant_slug"
        const val NOTIFICATION_BODY = "notification_body"
        const val CLICK_ACTION = "click_action"
        const val ACTION_FCM = "kz.ixtario.chocofoodapp.presentation.service.action_fcm"
        const val EXTRA_RESULT_CODE = "kz.ixtario.chocofoodapp.presentation.service.extra_result_coder"
        const val EXTRA_RESULT_VALUE = "kz.ixtario.chocofoodapp.presentation.service.extar_result_value"
        const val ACTION_PUSH = "kz.ixtario.chocofoodapp.presentation.service.action_push"
        const val USER_SUPPORT_URL = "chocofoodapp://user_support"

    }
}
