/*
 * Sends a registration confirmation token to the backend as a form POST and reports the outcome
 * through the base command's notify methods. The public constructor stores the token and fills the
 * static mobile_agent from the service helper. doExecute then queues a Volley StringRequest whose
 * getParams and getHeaders read those values when the queue sends it. A parsed reply with a
 * non-null "error" ends in notifyFailure, any other parsed reply passes its "token" field to
 * notifySuccess, and transport errors go to notifyError. Only mToken crosses the Parcel, through
 * writeToParcel and the private Parcel constructor.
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

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRegisterConfirmCommand extends MyServiceBaseCommand {

    /**
     * Rebuilds the command through the private Parcel constructor, which reads the fields in the
     * order writeToParcel writes them.
     */
    static public final Parcelable.Creator<AccountRegisterConfirmCommand> CREATOR = new Parcelable.Creator<AccountRegisterConfirmCommand>() {
        public AccountRegisterConfirmCommand createFromParcel(Parcel in) {
            return new AccountRegisterConfirmCommand(in);
        }

        public AccountRegisterConfirmCommand[] newArray(int size) {
            return new AccountRegisterConfirmCommand[size];
        }
    };

    /**
     * Each command carries its own token.
     */
    public String mToken;
    /**
     * Static, so every instance and every queued request reads the value from the latest public
     * constructor call; the Parcel constructor leaves it as it was.
     */
    static public String mobile_agent;

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://app-backend.example/debug-api/account/user/confirm/";
        System.out.println(this.getClass().getSimpleName() + " " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println(response);
                        Bundle data = new Bundle();
                        // A null result from JSONParser takes the outer else branch, which reports
                        // a fixed error message.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {

                            // A key that is present but set to JSON null counts as success, so
                            // {"error": null, "token": "t"} goes to the token branch.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                //ошибка
                                String error = JSONParser.parseErrorResponse(respObject);
                                // An empty parsed message still ends in a failure, but the bundle
                                // then has no BUNDLE_ERROR_MESSAGE entry.
                                if (error.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(data);

                            } else {
                                //успешный запрос
                                String token = "";
                                // The raw body is parsed a second time; if "token" is missing,
                                // getString throws, the trace is printed and the empty string set
                                // above is sent as the token.
                                try {
                                    JSONObject respToken = new JSONObject(response);
                                    token = respToken.getString("token");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("token", token);
                                notifySuccess(bundle);
                            }
                        } else {
                            // A fixed message goes under the same key that parsed server errors
                            // use, so callers read both cases the same way.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String response;
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            response = new String(error.networkResponse.data);
                        }
                        // Timeouts and lost connections also log a timeout event; every error,
                        // with or without a body, then ends in notifyError.
                        if(error instanceof TimeoutError || error instanceof NoConnectionError){
                            FabricEventsHelper.sendTimeOutEvent();
                        }
                        notifyError(error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // Read from the static field each time Volley builds the headers, not when the
                // request is created.
                header.put("MOBILE-AGENT", mobile_agent);
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("token", mToken);
                return params;
            }
        };

        int socketTimeout = 30000;
        // With the default backoff multiplier of 1 the timeout doubles on each retry: 30 s, then
        // 60 s, then 120 s, for at most three attempts.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the token is written; the agent is static and stays outside the Parcel.
        parcel.writeString(mToken);
    }

    /**
     * Also refreshes the static agent that every instance shares.
     */
    public AccountRegisterConfirmCommand(String token) {
        mToken = token;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    private AccountRegisterConfirmCommand(Parcel in) {
        mToken = in.readString();
    }
}
