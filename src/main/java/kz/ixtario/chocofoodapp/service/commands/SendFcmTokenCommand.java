/*
 * Registers a push-notification token with the server and records in SharedPrefsHelper whether
 * delivery succeeded. The public constructor saves the token locally before any request is made.
 * doExecute posts the token and device id with agent and auth headers. Parsed JSON without a
 * non-null error field sets the delivery state to true; an error field, a body that does not parse
 * or a Volley error sets it to false. Only the unparsable-body case calls notifyFailure; the other
 * outcomes send no callback. The token and agent are static and shared by all instances.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class SendFcmTokenCommand extends MyServiceBaseCommand {

    public static String fcm_token, mobile_agent;
    public Context mContext;

    public SendFcmTokenCommand(Context context, String token) {
        mContext = context;
        // Assigns the static token, so it replaces the value for every instance.
        fcm_token = token;

        mobile_agent = getMobileAgent();

        // The token is saved before sending, so the local copy is kept even if the request later
        // fails.
        SharedPrefsHelper.saveFcmToken(fcm_token);
    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver receiver) {
        final String url = "https://food-api.example/debug-api/push-notifications/add/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bundle bundle = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(response);
                if (respObject != null) {
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        JSONParser.parseErrorResponse(respObject);

                        // A server-reported error marks the token as undelivered but sends no
                        // failure callback.
                        SharedPrefsHelper.saveTokenDeliveryState(false);
                    } else {
                        // Any parsed reply without an error counts as delivered; the body itself
                        // is not inspected.
                        SharedPrefsHelper.saveTokenDeliveryState(true);
                    }
                } else {
                    SharedPrefsHelper.saveTokenDeliveryState(false);

                    bundle.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(bundle);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(AppController.getInstance().getDeviceID());
                if (error.networkResponse != null
                        && error.networkResponse.data != null) {
                    try {
                        // Decoded as UTF-8 only for printing. The state is set to false after this
                        // block whether or not decoding throws.
                        String body = new String(error.networkResponse.data, "UTF-8");
                        System.out.println(body);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                SharedPrefsHelper.saveTokenDeliveryState(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Uses the static value, so the token sent is the one from the most recently
                // constructed or unparcelled instance.
                params.put("fcm_token", fcm_token);
                // The device id is read when Volley builds the body, at send time.
                params.put("device_id", AppController.getInstance().getDeviceID());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                // A stored user token wins over the unauthorised token, as in the other commands.
                if (SharedPrefsHelper.getUserToken() != null) {
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return header;
            }
        };

        // A 30 000 ms timeout with 0 retries gives a single attempt of at most 30 seconds.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Only the token is written. A command rebuilt from the Parcel keeps whatever agent value
        // the static field already holds.
        dest.writeString(fcm_token);
    }

    /**
     * Leaves the static fields and mContext as they are; nothing is saved to SharedPrefsHelper.
     */
    public SendFcmTokenCommand() {

    }

    private SendFcmTokenCommand(Parcel in) {
        // Overwrites the shared static token, unlike the public constructor, which also saves it
        // to SharedPrefsHelper.
        fcm_token = in.readString();
    }

    public static Parcelable.Creator<SendFcmTokenCommand> CREATOR = new Parcelable.Creator<SendFcmTokenCommand>() {
        @Override
        public SendFcmTokenCommand createFromParcel(Parcel source) {
            return new SendFcmTokenCommand(source);
        }

        @Override
        public SendFcmTokenCommand[] newArray(int size) {
            return new SendFcmTokenCommand[0];
        }
    };
}
