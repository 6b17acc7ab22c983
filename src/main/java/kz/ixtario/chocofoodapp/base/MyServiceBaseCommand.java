/*
 * Base for commands that take an intent, a context and a ResultReceiver, and report back through
 * that receiver. execute stores the receiver and then calls the subclass's doExecute. Subclasses
 * report through the notify and progress methods, which all funnel into sendUpdate with one of the
 * RESPONSE_ codes as the result code. The volatile cancelled flag is set by cancel for subclasses
 * to poll.
 */
package kz.ixtario.chocofoodapp.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.volley.VolleyError;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;

@SuppressLint("ParcelCreator")
public abstract class MyServiceBaseCommand implements Parcelable {
    /**
     * These values are sent as the resultCode of ResultReceiver.send, so receivers switch on them.
     */
    public static final int RESPONSE_SUCCESS = 0;
    public static final int RESPONSE_FAILURE = 1;
    public static final int RESPONSE_NETWORK_ERROR = 2;
    public static final int RESPONSE_PROGRESS = 3;

    /**
     * for progress bars
     */
    public static String EXTRA_PROGRESS = "kz.ixtario.chocofoodapp"
            + ".EXTRA_PROGRESS";
    /**
     * callback
     */
    private ResultReceiver sfCallback;

    /**
     * set true if command has been cancelled
     */
    protected volatile boolean cancelled = false;

    /**
     * is used to execute command
     *
     * @param intent
     * @param context
     * @param callback
     */
    public final void execute(Intent intent, Context context, ResultReceiver callback) {
        // The receiver is stored before doExecute so that notifications sent during execution
        // reach it; with a null callback every update is dropped.
        sfCallback = callback;
        doExecute(intent, context, callback);
    }


    /**
     * action to be executed
     *
     * @param intent
     * @param context
     * @param callback
     */
    protected abstract void doExecute(Intent intent, Context context,
                                      ResultReceiver callback);


    /**
     * notify success
     *
     * @param data
     */
    protected void notifySuccess(Bundle data) {
        sendUpdate(RESPONSE_SUCCESS, data);
    }

    /**
     * notify error
     *
     * @param volleyError
     */
    protected void notifyError(VolleyError volleyError) {
        Bundle data = new Bundle();

        // A 410 status is put under "error" as an int, while every other case puts a String under
        // the same key, so readers must check the value's type.
        if ((volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 410)) {
            data.putInt("error", volleyError.networkResponse.statusCode);
        } else {

            // Any other error with a message goes into the network error template through
            // String.format; with no message, the timeout text is used.
            if (volleyError.getMessage() != null ) {
                data.putString("error", String.format(
                        (AppController.getInstance().getBaseContext().getResources().getString(R.string.message_error_network)),
                        volleyError.getMessage().toString()));
            } else {
                data.putString("error", AppController.getInstance().getBaseContext().getResources().
                        getString(R.string.message_error_network_timeout));
            }
        }
        // Every branch reports RESPONSE_NETWORK_ERROR, including the 410 case.
        sendUpdate(RESPONSE_NETWORK_ERROR, data);
    }

    protected void notifyErrorTwo(VolleyError volleyError) {

        Bundle data = new Bundle();

        if (volleyError.networkResponse != null){

            if(volleyError.networkResponse.data!=null) {
                // The raw response body is decoded with the platform default charset. With no
                // response or no body, the bundle is sent empty.
                data.putString("error", new String(volleyError.networkResponse.data));
            }
        }

        sendUpdate(RESPONSE_NETWORK_ERROR, data);
    }

    /**
     * notify failure
     *
     * @param data
     */
    protected void notifyFailure(Bundle data) {
        // data must be non-null. If it carries "BUNDLE_ERROR_MESSAGE", that text is toasted via
        // the application context, and the failure is sent to the receiver either way.
        if (data.containsKey("BUNDLE_ERROR_MESSAGE")) {
            Context appContext = AppController.getInstance().getApplicationContext();
            Toast.makeText(appContext, data.getString("BUNDLE_ERROR_MESSAGE"), Toast.LENGTH_LONG).show();
        }

        sendUpdate(RESPONSE_FAILURE, data);
    }

    private void sendLogoutLocationBroadcast() {
        final Context context = AppController.getInstance().getApplicationContext();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("ACTION_TOKEN_FAILED");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * send any progress status
     *
     * @param progress a progress
     */
    protected void sendProgress(int progress) {
        // For example, sendProgress(40) sends result code 3 with 40 stored under EXTRA_PROGRESS.
        Bundle data = new Bundle();
        data.putInt(EXTRA_PROGRESS, progress);
        sendUpdate(RESPONSE_PROGRESS, data);
    }

    /**
     * send any updates to callback
     *
     * @param updateCode
     * @param data
     */
    private void sendUpdate(int updateCode, Bundle data) {
        // Updates are silently dropped when no callback was supplied to execute.
        if (sfCallback != null) {
            sfCallback.send(updateCode, data);
        }
    }

    //----------------------------------------------------------------

    private static String mobile_agent;

    /**
     * user-agent info of the application
     * @return
     */
    public String getMobileAgent(){
        // Reads the value from the application's service helper on every call instead of caching
        // it.
        return AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * set flag that command cancelled
     */
    public synchronized void cancel() {
        // Only sets the flag; doExecute implementations have to check cancelled themselves to stop
        // work, and volatile makes the write visible to other threads.
        cancelled = true;
    }
}
