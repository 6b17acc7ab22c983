/*
 * Asks the server for the current Android app version and hands it back through notifySuccess as
 * BUNDLE_CURRENT_VERSION_APP. doExecute sends one GET through Volley with a retry policy. The
 * listener sends a failure for a body that cannot be parsed, for an error field or for a missing
 * version, and otherwise a success with the version string. Network errors go to notifyError after
 * a timeout event is logged for timeouts and lost connections. No state is kept, so the parcel
 * form is empty.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentVersionCommand extends MyServiceBaseCommand {

    /**
     * Creates instances from parcels through a constructor that reads nothing, matching the empty
     * writeToParcel.
     */
    public static final Parcelable.Creator<GetCurrentVersionCommand> CREATOR = new Parcelable.Creator<GetCurrentVersionCommand>() {
        @Override
        public GetCurrentVersionCommand createFromParcel(Parcel in) {
            return new GetCurrentVersionCommand(in);
        }

        @Override
        public GetCurrentVersionCommand[] newArray(int size) {
            return new GetCurrentVersionCommand[size];
        }
    };

    public GetCurrentVersionCommand() {
    }

    private GetCurrentVersionCommand(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @Override
    protected void doExecute(final Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://api.service.example/debug-api/get-current-version/";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Bundle bundle = new Bundle();
                        JSONObject response = JSONParser.parseJSONObject(resp);
                        if (response != null) {
                            // An error key holding JSON null is not treated as an error, so such a
                            // response goes on to the version check.
                            if (response.has("error") && !response.isNull("error")) {
                                String errorMessage = JSONParser.parseErrorResponse(response);
                                // An error with an empty message is notified as a failure
                                // without a message.
                                if (errorMessage.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(bundle);
                            }
                            else {
                                // If "version_android" is missing or null, a failure is sent.
                                if (response.has("version_android") && !response.isNull("version_android")) {
                                    try {
                                        // getString returns the value as text, so a numeric
                                        // version such as 3 arrives in the bundle as "3".
                                        String versionAndroid = response.getString("version_android");
                                        bundle.putString("BUNDLE_CURRENT_VERSION_APP", versionAndroid);
                                        notifySuccess(bundle);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                                    notifyFailure(bundle);
                                }
                            }
                        }
                        else{
                            // The body could not be parsed into a JSON object, so the failure
                            // carries the fixed server data error text.
                            bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(bundle);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections are logged as a timeout event before every Volley
                // error, of any kind, is passed to notifyError.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        // With a 30000 ms initial timeout, 2 retries and a multiplier of 1, Volley doubles the
        // timeout on each retry: 30 s, then 60 s, then 120 s. That allows up to three attempts
        // before the error listener runs.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        // The request is queued asynchronously; doExecute returns before any result is delivered.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }
}
