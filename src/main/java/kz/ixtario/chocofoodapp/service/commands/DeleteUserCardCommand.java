/*
 * Deletes one saved card by id with an authorized DELETE request sent through the shared Volley
 * queue. The reply string is parsed as JSON. A body that does not parse, or one with an "error"
 * key, reports failure with a message; otherwise the JSON text is returned under "response". A
 * network error reports failure and carries the server body under "error" when there is one. Only
 * the card id survives parceling, while the agent header comes from a static field.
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
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class DeleteUserCardCommand extends MyServiceBaseCommand {

    /**
     * The static agent field is shared by every instance, so the newest constructor call sets the
     * agent for any instance still pending.
     */
    private String card_id;
    static String mobile_agent;

    public DeleteUserCardCommand(String id) {
        card_id = id;
        mobile_agent = getMobileAgent();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        // The card id becomes a path segment followed by a trailing slash.
        String url = "https://ixtario.kz/debug-api/saved-cards/" + card_id+"/";

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // A null result here, for example when the body is not JSON, sends the
                        // generic server error.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String mErrorResponse = JSONParser.parseErrorResponse(respObject);
                                // An error key with an empty parsed message sends the generic
                                // server data error message.
                                if (mErrorResponse.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", mErrorResponse);
                                } else {
                                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                                }
                                notifyFailure(data);
                            } else {
                                // On success the JSON is passed back as text under "response" and
                                // is not parsed any further.
                                data.putString("response", respObject.toString());
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // When error is null, no notification is sent at all.
                        if (error != null) {
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                FabricEventsHelper.sendTimeOutEvent();
                            }
                            Bundle data = new Bundle();
                            // timeouts and connection errors carry no network response
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                data.putString("error", new String(error.networkResponse.data));
                            }
                            // Failure is reported even when the bundle is empty, as it is for
                            // timeouts.
                            notifyFailure(data);
                        }

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();

                header.put("MOBILE-AGENT", mobile_agent);
                // This header is added whether or not a user token is stored.
                header.put("Authorization", "Token "+ SharedPrefsHelper.getUserToken());

                return header;
            }
        };
        int socketTimeout = 30000;//30 seconds
        // Two retries with the default backoff multiplier of 1 give attempts with timeouts of 30,
        // 60 and 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the card id is written. After the Parcel constructor runs, mobile_agent keeps
        // whatever value the last public constructor set.
        parcel.writeString(card_id);
    }

    private DeleteUserCardCommand(Parcel in) {
        card_id = in.readString();
    }

    public static final Parcelable.Creator<DeleteUserCardCommand> CREATOR = new Parcelable.Creator<DeleteUserCardCommand>() {
        public DeleteUserCardCommand createFromParcel(Parcel in) {
            return new DeleteUserCardCommand(in);
        }

        public DeleteUserCardCommand[] newArray(int size) {
            return new DeleteUserCardCommand[size];
        }
    };
}
