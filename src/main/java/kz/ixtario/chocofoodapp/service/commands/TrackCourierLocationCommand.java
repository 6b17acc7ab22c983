/*
 * Fetches an order's courier tracking data by uuid with a GET to the delivery host and delivers
 * the parsed CourierTrackItem to the caller. The response listener parses the body and reports
 * success with the item under CourierItem. The error listener records a timeout event for timeout
 * and no-connection errors and reports failure with an empty bundle. A custom retry policy gives
 * each attempt 30 seconds and allows two retries. Only the uuid is parceled, while the agent
 * string lives in a static field shared by all instances.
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
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.CourierTrackItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

public class TrackCourierLocationCommand extends MyServiceBaseCommand {

    /**
     * The uuid belongs to each instance; the agent and context fields are static, so every instance
     * shares them and creating a second command replaces the agent used by the first.
     */
    public String mUUid;
    /**
     * Set by the public constructor from the service helper's application information. It is not
     * sent in any header of this request.
     */
    public static String mobile_agent;
    public static String mContext;

    public TrackCourierLocationCommand(String uuid) {
        this.mUUid = uuid;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        // The uuid is concatenated directly into the path, which ends with a slash, e.g. uuid abc
        // gives .../order-uuid/abc/.
        String url = "https://delivery.food-api.example/api/order/order-uuid/" + mUUid + "/";

        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {

                // Logs the raw body to standard output before parsing.
                System.out.println("Response: " + responseString);
                // Parsing is done by JSONParser. Whatever it returns is put in the bundle, and
                // success is reported with no check on the result.
                CourierTrackItem courierItem = JSONParser.parseCourierTrackItem(responseString);
                Bundle data = new Bundle();

                data.putParcelable("CourierItem", courierItem);
                notifySuccess(data);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Only timeout and no-connection errors are counted as timeout events. HTTP error
                // statuses skip this call.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

                // An error body, when present, is only printed and is not passed to the caller.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    String tr = new String(error.networkResponse.data);
                    System.out.println("Response: " + tr);
                }
                Bundle data = new Bundle();

                // The failure bundle is empty, so callers get no error text or status code.
                notifyFailure(data);
            }
        }) {

            // Returns an empty map, so this request carries no Authorization header, unlike the
            // user-API commands.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<String, String>();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Empty parameters. Volley does not send a body for a GET, so this map is not
                // sent.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };

        // Initial per-attempt timeout in milliseconds.
        int socketTimeout = 30000;//30 seconds
        // Allows two retries after the first attempt, so at most three tries. Each retry grows the
        // timeout by the default backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the uuid is parceled and restored; the static fields are not part of the Parcel.
        parcel.writeString(mUUid);
    }

    /**
     * Leaves the static agent field untouched, unlike the public constructor.
     */
    private TrackCourierLocationCommand(Parcel in) {
        this.mUUid = in.readString();
    }

    /**
     * Creator that restores a command from a Parcel via the private constructor and sizes arrays.
     */
    public static final Parcelable.Creator<TrackCourierLocationCommand> CREATOR = new Parcelable.Creator<TrackCourierLocationCommand>() {
        @Override
        public TrackCourierLocationCommand createFromParcel(Parcel in) {
            return new TrackCourierLocationCommand(in);
        }

        @Override
        public TrackCourierLocationCommand[] newArray(int size) {
            return new TrackCourierLocationCommand[size];
        }
    };
}
