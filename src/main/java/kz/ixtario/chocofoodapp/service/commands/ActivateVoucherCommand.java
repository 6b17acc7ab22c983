/*
 * Activates a voucher by POSTing a JSON body built from a phone and a code, with the user's auth
 * token and the shared mobile agent as headers. createJSONActivate nests both values under
 * "voucher", and doExecute hands that object to a Volley JsonObjectRequest. Its listener and error
 * listener turn the outcome into notifySuccess, notifyFailure or notifyError. The public
 * constructor also refreshes the static agent, while the Parcel constructor restores only phone
 * and code, in the order writeToParcel writes them.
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

public class ActivateVoucherCommand extends MyServiceBaseCommand {

    /**
     * Creates instances through the public Parcel constructor.
     */
    public static final Parcelable.Creator<ActivateVoucherCommand> CREATOR = new Parcelable.Creator<ActivateVoucherCommand>() {
        public ActivateVoucherCommand createFromParcel(Parcel in) {
            return new ActivateVoucherCommand(in);
        }

        public ActivateVoucherCommand[] newArray(int size) {
            return new ActivateVoucherCommand[size];
        }
    };
    /**
     * Phone and code belong to each instance; the mobile agent is shared by all instances.
     */
    private String mPhone;
    private String mCode;
    private static String mobile_agent;

    public ActivateVoucherCommand(String phone, String code) {
        this.mPhone = phone;
        this.mCode = code;
        // Assigns the static field through this, so the most recently built command sets the agent
        // for all of them.
        this.mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * Builds {"voucher": {"phone": ..., "code": ...}}; phone "7701" and code "ABC" give
     * {"voucher":{"phone":"7701","code":"ABC"}}. A JSONException is printed and the object is
     * returned as filled so far.
     */
    public JSONObject createJSONActivate() {
        JSONObject jsonParam = new JSONObject();
        JSONObject json_data = new JSONObject();
        try {
            json_data.put("phone", mPhone);
            json_data.put("code", mCode);
            jsonParam.put("voucher", json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://app-backend.example/debug-api/orders/voucher/activate/";
        System.out.println(this.getClass().getSimpleName() + " " + url);
        // Because a body object is passed, JsonObjectRequest sends a POST and hands the reply to
        // the listener already parsed.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(url, createJSONActivate(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
                Bundle data = new Bundle();
                // The parsed reply goes back through JSONParser so the same null and error checks
                // as the other commands apply.
                JSONObject respObject = JSONParser.parseJSONObject(response.toString());
                if (respObject != null) {

                    // Only a present, non-null "error" key counts as failure; an empty parsed
                    // message leaves the bundle without text.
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
                        // On success the whole reply goes to the caller as a string under
                        // "response", to be parsed there.
                        bundle.putString("response", response.toString());
                        notifySuccess(bundle);
                    }
                } else {
                    // A null parse result yields a failure with a fixed message under the usual
                    // error key.
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Bundle data = new Bundle();
                // Failure is reported with the response body when there is one; a timeout or a lost
                // connection is reported as a network error and also logs the event.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    data.putString("error", new String(error.networkResponse.data));
                    notifyFailure(data);
                } else {
                    notifyError(error);
                }
                // The timeout event is logged after the caller has been notified, for both
                // timeouts and lost connections.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                // The stored user token is read each time Volley builds the headers.
                header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                return header;
            }

        };
        int socketTimeout = 30000;
        // Up to three attempts; with the default backoff multiplier of 1 the timeout goes 30 s, 60
        // s, 120 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor must read these in this same order: phone, then code.
        parcel.writeString(mPhone);
        parcel.writeString(mCode);
    }

    /**
     * Public and used by CREATOR; it restores phone and code into this instance.
     */
    public ActivateVoucherCommand(Parcel in) {
        mPhone = in.readString();
        mCode = in.readString();
    }
}
