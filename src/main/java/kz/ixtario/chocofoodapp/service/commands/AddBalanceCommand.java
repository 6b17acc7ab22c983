/*
 * Requests a balance top-up by POSTing a token and an amount as form fields. The three-argument
 * constructor fills the instance fields and the static agent and context. doExecute queues a
 * Volley StringRequest whose getParams and getHeaders read those fields when the request is sent.
 * A parsed reply with a non-null "error" ends in notifyFailure, any other parsed reply passes the
 * raw string to notifySuccess, and every transport error ends in notifyFailure, never in
 * notifyError. Token and amount cross the Parcel; the static fields do not.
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

public class AddBalanceCommand extends MyServiceBaseCommand {

    /**
     * Token and amount belong to each command; the context and agent are static and shared.
     */
    public String mToken;
    /**
     * Set only by the three-argument constructor; doExecute works with its own context parameter
     * instead.
     */
    public static Context mContext;
    public String mAmount;
    /**
     * Static, so the latest three-argument constructor call sets it for every instance and every
     * queued request.
     */
    public static String mobile_agent;

    /**
     * Leaves the token and amount unset.
     */
    public AddBalanceCommand() {

    }

    public AddBalanceCommand(Context context, String token, String amount) {
        // getMobileAgent comes from the base command, unlike the other commands, which ask the
        // service helper directly.
        this.mobile_agent = getMobileAgent();
        this.mContext = context;
        this.mToken = token;
        this.mAmount = amount;
    }


    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://app-backend.example/debug-api/fill-bonuses/";
        System.out.println(this.getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        Bundle data = new Bundle();
                        // toString on a String returns the same text, so JSONParser sees the raw
                        // body.
                        JSONObject respObject = JSONParser.parseJSONObject(response.toString());
                        if (respObject != null) {

                            // A non-null "error" field is treated as failure, with the parsed
                            // message when it is not empty.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                //ошибка
                                String error = JSONParser.parseErrorResponse(respObject);
                                if (error.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(data);

                            } else {
                                //успешный запрос
                                Bundle bundle = new Bundle();
                                // On success the raw body goes to the caller under "response" for
                                // it to parse.
                                bundle.putString("response", response.toString());
                                notifySuccess(bundle);
                            }
                        } else {
                            // A body that JSONParser cannot turn into an object yields a failure
                            // with a fixed message under the usual error key.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The timeout event is logged before the failure is sent, for both
                        // timeouts and lost connections.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            FabricEventsHelper.sendTimeOutEvent();
                        }
                        if(error!= null){
                            // Errors that carry a body report it; timeouts and no-connection
                            // errors report an empty failure.
                            if(error.networkResponse != null && error.networkResponse.data!=null){
                                Bundle data = new Bundle();
                                data.putString("error", new String(error.networkResponse.data));
                                notifyFailure(data);
                            } else {
                                // The empty bundle has no "error" key, which tells the caller
                                // there was no response body to show.
                                notifyFailure(new Bundle());
                            }

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // Volley form-encodes these into the POST body, matching the Content-Type header
                // set in getHeaders.
                params.put("token", mToken);
                params.put("amount", mAmount);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                // The stored user token and the static agent are read each time Volley builds the
                // headers.
                headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("MOBILE-AGENT", mobile_agent);
                return headers;
            }
        };

        int socketTimeout = 30000;
        // Zero retries: one attempt with a 30 s timeout, so a slow reply ends as a timeout failure
        // and the request is not sent a second time.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);


        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Reads token then amount, matching writeToParcel; the static agent and context are left as
     * they were.
     */
    public AddBalanceCommand(Parcel in) {
        this.mToken = in.readString();
        this.mAmount = in.readString();
    }

    /**
     * Volley is not involved here; Android uses this creator to restore the command from a Parcel.
     */
    public static Parcelable.Creator<AddBalanceCommand> CREATOR = new Parcelable.Creator<AddBalanceCommand>() {
        @Override
        public AddBalanceCommand createFromParcel(Parcel source) {
            return new AddBalanceCommand(source);
        }

        @Override
        public AddBalanceCommand[] newArray(int i) {
            return new AddBalanceCommand[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the token first, then the amount.
        dest.writeString(mToken);
        dest.writeString(mAmount);
    }
}
