/*
 * Fetches an access token for a user who has not signed in and stores it through
 * SharedPrefsHelper. The user commands below send this token in their Authorization header when no
 * user token exists. doExecute puts a GET request on the app's shared Volley queue. The response
 * listener parses the JSON body, saves the "token" field and reports success, or it reports
 * failure with a message. The static mobile_agent value is filled by the public constructor and
 * sent as a header on each request, so an instance must be constructed in the process before a
 * request's headers are read.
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetUnathorizedTokenCommand extends MyServiceBaseCommand {
    /**
     * Static, so all instances share it, and each public construction overwrites it. The Parcel
     * constructor leaves it unchanged.
     */
    public static String mobile_agent;

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver callback) {

        String url = "https://delivery-api.example/debug-api/access-token/";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Bundle data = new Bundle();
                JSONObject jsonObject = JSONParser.parseJSONObject(response);
                if (jsonObject != null) {
                    // An "error" key that holds JSON null counts as no error and falls through to
                    // the token branch. If the parsed message is empty, neither callback is sent.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        String error = JSONParser.parseErrorResponse(jsonObject);
                        if (error.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", error);
                            notifyFailure(data);
                        }
                    } else {
                        // A success response without "token" sends no callback; a saved token is
                        // reported as success.
                        if (jsonObject.has("token")) {
                            try {
                                System.out.println("TOKEN UNATHORIZED received");
                                SharedPrefsHelper.saveUnathorizedToken(jsonObject.getString("token"));
                                notifySuccess(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Reached when JSONParser.parseJSONObject returns null for the body.
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Bundle data = new Bundle();
                // Timeouts and lost connections log an event before the body check below.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                // Only errors that carry a response body are reported. The raw bytes are decoded
                // with the platform default charset and put under "error", not
                // "BUNDLE_ERROR_MESSAGE". An error without a body sends no callback.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    String body = new String(error.networkResponse.data);
                    data.putString("error", body);
                    notifyFailure(data);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return super.getParams();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This is the only header, so the token request carries no Authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("MOBILE-AGENT", mobile_agent);
                return headers;
            }
        };
        int socketTimeout = 30000;//30 seconds
        // DefaultRetryPolicy(30000, 2, 1f) allows a first attempt and two retries. After each
        // failure it adds timeout times multiplier to the timeout, so the three attempts wait 30
        // s, 60 s and 120 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        strReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(strReq);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and nothing is read back, so an unparcelled command has no state of
     * its own and builds its request from constants and stored values when it runs.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    private GetUnathorizedTokenCommand(Parcel in) {
    }

    public GetUnathorizedTokenCommand() {
        // Reads the application information on each construction and replaces the static header
        // value for every instance.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    public static final Parcelable.Creator<GetUnathorizedTokenCommand> CREATOR = new Parcelable.Creator<GetUnathorizedTokenCommand>() {
        public GetUnathorizedTokenCommand createFromParcel(Parcel in) {
            return new GetUnathorizedTokenCommand(in);
        }

        public GetUnathorizedTokenCommand[] newArray(int size) {
            return new GetUnathorizedTokenCommand[size];
        }
    };
}
