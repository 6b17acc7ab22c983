/*
 * Turns incoming Firebase push messages into system notifications and an in-app broadcast, and
 * forwards refreshed push tokens. Each message first clears the instance fields, then fills them
 * from the data payload keys and the notification body. From those it picks an order-completion
 * notification when an order id and a body exist, otherwise a food-item notification by slug. A
 * separate cancellation notification follows when cancellation id, type and hash all exist. A
 * "hidden" key suppresses these notifications but not the local broadcast, and all notifications
 * share ID 0, so each replaces the one before.
 */
package kz.ixtario.chocofoodapp.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String KEY_HIDDEN = "hidden";
    private static final String KEY_ORDER_TYPE = "type";
    private static final String KEY_ORDER_HASH = "order_hash";

    public static final String KEY_ORDER_ID = "order_id";

    /**
     * Action and extras of the local broadcast sent for order pushes; receivers registered for
     * ACTION_PUSH read the order id from EXTRA_RESULT_VALUE.
     */
    public static final String ACTION_PUSH = "kz.ixtario.chocofoodapp.service.action_push";
    public static final String EXTRA_RESULT_CODE = "kz.ixtario.chocofoodapp.service.extra_result_coder";
    public static final String EXTRA_RESULT_VALUE = "kz.ixtario.chocofoodapp.service.extar_result_value";

    private static final String KEY_SLUG = "slug";
    /**
     * Holds the same string as KEY_ORDER_ID, so cancelled_order_id and order_id are filled from
     * the same payload entry.
     */
    private static final String KEY_ORDER_CANCELLED = "order_id";

    private String slug = null;
    /**
     * These fields live on the service instance and are reset at the start of each message.
     */
    private String order_id = null, hidden = null, messageBody = null;
    private String cancelled_order_id = null, order_hash = null, type = null;

    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("MESSAGE RECEIVED");
        // The service instance outlives a single message, so without this reset values from a
        // previous push would carry into the next message's branch decisions.
        slug = order_id = hidden = messageBody = cancelled_order_id = order_hash = type = null;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            // The data map is string-to-string, so each getString below returns the raw payload
            // value.
            JSONObject obj = new JSONObject(remoteMessage.getData());
            System.out.println("MESSAGE DATA: " + obj.toString());
            // If a read throws, the keys read after it stay null for this message, since the catch
            // skips the rest of the block.
            try {

                //------------

                if (!obj.isNull(KEY_ORDER_CANCELLED) && obj.has(KEY_ORDER_CANCELLED)) {
                    cancelled_order_id = obj.getString(KEY_ORDER_CANCELLED);
                }

                if (!obj.isNull(KEY_ORDER_TYPE) && obj.has(KEY_ORDER_TYPE)) {
                    type = obj.getString(KEY_ORDER_TYPE);
                }

                if (!obj.isNull(KEY_ORDER_HASH) && obj.has(KEY_ORDER_HASH)) {
                    order_hash = obj.getString(KEY_ORDER_HASH);
                }
                //---------

                if (!obj.isNull(KEY_SLUG) && obj.has(KEY_SLUG)) {
                    slug = obj.getString(KEY_SLUG);
                }

                if (!obj.isNull(KEY_ORDER_ID) && obj.has(KEY_ORDER_ID)) {
                    order_id = obj.getString(KEY_ORDER_ID);
                }

                if (!obj.isNull(KEY_HIDDEN) && obj.has(KEY_HIDDEN)) {
                    hidden = obj.getString(KEY_HIDDEN);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null)
        {
            System.out.println("MESSAGE NOTIFICATION: " + remoteMessage.getNotification().toString());
            System.out.println("MESSAGE BODY: " + remoteMessage.getNotification().getBody());
            // Only the notification payload supplies the body; a data-only message leaves
            // messageBody null and so takes neither of the two branches below.
            messageBody = remoteMessage.getNotification().getBody();
        }

        // Example: data {order_id: "42"} with a body and no hidden key posts the completion
        // notification, then broadcasts "42". With hidden set to any value, even "false", only the
        // broadcast goes out.
        if (order_id != null && messageBody != null) {
            if (hidden == null) {
                System.out.println("CALLED1 " + hidden);
                sendNotificationOrderId(order_id, messageBody);
            }
            sendLocalBroadcastOrderID(order_id);
        } else if (slug != null && messageBody != null) {

            if (hidden == null && hidden == null) {
                System.out.println("CALLED2" + hidden);
                sendNotificationSlug(slug, messageBody);

            }
        }
        // Checked independently of the branches above. Because cancelled_order_id and order_id
        // share a key, a push with order_id, type, order_hash and a body posts the completion
        // notification and then this one, which replaces it under ID 0.
        if (cancelled_order_id != null && order_hash != null && type != null) {

            if (hidden == null && hidden == null)
            {
                System.out.println("CALLED3" + hidden);
                // order_id holds the same value as cancelled_order_id here; messageBody is null
                // when no notification payload arrived.
                sendCancelationNotification(order_id, type, order_hash, messageBody);
            }
        }
    }



    private void sendCancelationNotification(String orderId, String type, String order_hash, String messageBody) {

        Intent intent = new Intent(this, OrderCancelActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("TYPE", type);
        intent.putExtra("ORDER_HASH", order_hash);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this pending intent usable only once; tapping the notification
        // consumes it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_alert)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is shared with the other two notification methods, so posting any of them replaces
        // whichever one is currently shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void sendNotificationSlug(String slug, String messageBody) {

        Intent intent = new Intent(this, FoodActivity.class);
        intent.putExtra("SLUG_ITEM", slug);
        // CLEAR_TOP closes activities above an existing FoodActivity in the task instead of
        // stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_alert)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void sendNotificationOrderId(String orderId, String messageBody) {
        Intent intent = new Intent(this, CompletionOrderActivity.class);
        intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_order_id", orderId);
        // NEW_TASK with CLEAR_TASK starts the completion screen in a fresh task, clearing whatever
        // that task held.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a still-pending matching intent, so the
        // newest order id is the one delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_alert)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void sendLocalBroadcastOrderID(String orderId) {
        Intent intent = new Intent(ACTION_PUSH);
        intent.putExtra(EXTRA_RESULT_CODE, -1);
        intent.putExtra(EXTRA_RESULT_VALUE, orderId);
        // Delivered only to receivers registered with LocalBroadcastManager in this app's process,
        // and sent whether or not the push was hidden.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d(TAG, "Refreshed token");

        // Adjust push token
        Adjust.setPushToken(token, getApplicationContext());

        sendRegistrationToServer(token);
    }

    /**
     * Stores the FCM token in the shared preferences.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        SharedPrefsHelper.saveFcmToken(token);
    }
}
