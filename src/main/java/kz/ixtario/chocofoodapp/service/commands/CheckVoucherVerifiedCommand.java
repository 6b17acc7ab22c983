/*
 * Checks a voucher code by POSTing it as a JSON body and reports the result through the base
 * command's callbacks. createJSONVerify wraps the code, and doExecute passes that object to a
 * Volley JsonObjectRequest, which uses POST because the body is non-null. Replies are parsed again
 * and sorted into an error failure, a success carrying the reply text, or a generic data failure.
 * Transport errors that carry a body fail with that body, and those without one go to notifyError.
 * The request gets a 30-second timeout with two retries.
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVoucherVerifiedCommand extends MyServiceBaseCommand {

    /**
     * Each command carries its own code; mobile_agent is shared by all instances.
     */
    public String mCode;
    /**
     * The field is public, so code outside the class can read or replace it; each call to the
     * String constructor also resets it.
     */
    public static String mobile_agent;

    public CheckVoucherVerifiedCommand(String code) {
        mCode = code;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * Example: code "AB12" gives {"voucher":{"code":"AB12"}}. With a null code, org.json's put
     * removes the key, so the body becomes {"voucher":{}}.
     */
    public JSONObject createJSONVerify() {
        JSONObject jCode = new JSONObject();
        JSONObject jVoucher = new JSONObject();
        try {
            jCode.put("code", mCode);
            jVoucher.put("voucher", jCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prints the outgoing body, including the code, to standard output.
        System.out.println(jVoucher.toString());
        return jVoucher;
    }

    @Override
    protected void doExecute(Intent intent, Context c, ResultReceiver callback) {
        String url = "https://food-service.example/debug-api/orders/voucher/verify/";
        System.out.println(getClass().getSimpleName() + " " + url);
        // createJSONVerify runs here, once for each execution, using the current mCode.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, createJSONVerify(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Bundle b = new Bundle();
                // Volley already delivers a JSONObject; it is turned back into text so it can take
                // the same JSONParser path as the string-based commands. A null result leads to
                // the generic server-data failure.
                JSONObject respObject = JSONParser.parseJSONObject(response.toString());
                if (respObject != null) {
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        //ошибка
                        String parsedError = JSONParser.parseErrorResponse(respObject);
                        if (parsedError.length() > 0) {
                            b.putString("BUNDLE_ERROR_MESSAGE", parsedError);
                        }
                        notifyFailure(b);
                    } else {
                        Bundle result = new Bundle();
                        // toString re-serializes the object, so the text may differ in whitespace
                        // from the bytes the server sent.
                        result.putString("success", response.toString());
                        notifySuccess(result);
                    }
                } else {
                    b.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(b);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Bundle errorBundle = new Bundle();
                        if (error instanceof TimeoutError
                                || error instanceof NoConnectionError) {
                            // After logging the event, the code still goes on to the body check
                            // below.
                            FabricEventsHelper.sendTimeOutEvent();
                        }

                        // Errors with no body, like timeouts, are sent as network errors.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            errorBundle.putString("error", new String(error.networkResponse.data));
                            notifyFailure(errorBundle);
                        } else {
                            notifyError(error);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // The headers are built when Volley requests them, so the token choice reflects
                // SharedPrefsHelper at send time, not when the command was created.
                header.put("MOBILE-AGENT", mobile_agent);
                if (SharedPrefsHelper.getUserToken() != null)
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                return header;
            }
        };
        // With Volley's default multiplier of 1, the timeout for each attempt goes 30 s, 60 s,
        // then 120 s, for up to three attempts.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

	/* Parcel part of the service command */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only mCode passes through the Parcel; mobile_agent is static and is not written.
        parcel.writeString(mCode);
    }

    public static final Parcelable.Creator<CheckVoucherVerifiedCommand> CREATOR = new Parcelable.Creator<CheckVoucherVerifiedCommand>() {
        public CheckVoucherVerifiedCommand createFromParcel(Parcel in) {
            return new CheckVoucherVerifiedCommand(in);
        }

        public CheckVoucherVerifiedCommand[] newArray(int size) {
            return new CheckVoucherVerifiedCommand[size];
        }
    };

    /**
     * Reads back the single string and leaves mobile_agent alone, so the rebuilt command sends the
     * agent value last set in this process.
     */
    public CheckVoucherVerifiedCommand(Parcel parcelForStorage) {
        mCode = parcelForStorage.readString();
    }
}
