/*
 * Submits a phone number and its verification code as a form POST and reports whether the server
 * accepted them. doExecute builds a Volley request that sends both values, a mobile agent header,
 * and authorization from the user token or the unauthorized token. A JSON reply without a non-null
 * "error" goes back whole as a string under "data". An error reply or an unreadable body becomes a
 * failure with a message, and network errors become a failure bundle holding the server body when
 * one exists.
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

public class ApprovePhoneNumberCommand extends MyServiceBaseCommand {

    /**
     * Phone and code belong to each instance; the mobile agent is shared by all instances.
     */
    private String mPhone, mCode;
    /**
     * Set on every constructor call from the service helper; the Parcel constructor leaves
     * whatever value was last set.
     */
    private static String mobile_agent;

    /**
     * Also refreshes the shared mobile agent, so building any instance updates it for all of them.
     */
    public ApprovePhoneNumberCommand(String Phone, String Code) {
        mPhone = Phone;
        mCode = Code;
        AppController controller = AppController.getInstance();
        mobile_agent = controller.getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        final String url = "https://service.example/debug-api/phone/verify_code/";

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Bundle data = new Bundle();

                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            String errorMessage;
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                // The whole reply is printed to standard output, here and on the
                                // success path.
                                System.out.println("ERROR: " + response);

                                errorMessage = JSONParser.parseErrorResponse(respObject);
                                // An error that parses to an empty message fails without a message.
                                if (errorMessage.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(data);
                            } else {

                                System.out.println("SUCCESS: " + response);

                                // A separate bundle keeps only the raw reply, under "data", in the
                                // success result; nothing is parsed from it.
                                Bundle itemData = new Bundle();
                                itemData.putString("data", response);
                                notifySuccess(itemData);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError mError) {


                // Filled only when the server sent a body; for timeouts and lost connections the
                // failure bundle stays empty.
                Bundle data = new Bundle();

                if (mError instanceof TimeoutError || mError instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

                // Volley leaves networkResponse null when no HTTP reply arrived, so both levels
                // are checked before the bytes are read.
                if (mError.networkResponse != null)
                    if (mError.networkResponse.data != null) {
                        data.putString("error", new String(mError.networkResponse.data));
                    }

                notifyFailure(data);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley form-encodes the phone and code pairs as the POST body.
                params.put("phone", mPhone);
                params.put("code", mCode);

                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);

                // A stored user token is used as "Token <token>"; otherwise the unauthorized token
                // is sent as "access_token <token>".
                if (SharedPrefsHelper.getUserToken() != null)
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());

                return header;

            }
        };
        // Allows up to three attempts, with the timeout starting at 30 s and growing by the
        // default backoff multiplier.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    public static final Parcelable.Creator<ApprovePhoneNumberCommand> CREATOR = new Parcelable.Creator<ApprovePhoneNumberCommand>() {
        @Override
        public ApprovePhoneNumberCommand createFromParcel(Parcel in) {
            return new ApprovePhoneNumberCommand(in);
        }

        @Override
        public ApprovePhoneNumberCommand[] newArray(int size) {
            return new ApprovePhoneNumberCommand[size];
        }
    };

    /**
     * Reads the phone, then the code, in the order writeToParcel uses; swapping either side would
     * exchange the two values.
     */
    private ApprovePhoneNumberCommand(Parcel in) {
        mPhone = in.readString();
        mCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mPhone);
        parcel.writeString(mCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
