/*
 * Sends a phone number to the server's user-phone creation endpoint as a form-encoded POST and
 * reports the outcome through the base command's notify methods. The constructor takes the number
 * from a PhoneItem. doExecute builds a Volley StringRequest whose listeners turn a JSON reply into
 * one of two bundles: a success bundle with the parsed PhoneItem, or a failure bundle with an
 * error message. The number also travels through a Parcel, so a recreated command keeps its single
 * field.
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
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class AddUserPhoneCommand extends MyServiceBaseCommand {

    private static final String TAG = AddUserPhoneCommand.class.getSimpleName();
    /**
     * The only state the command carries; it is both the form parameter and the one value written
     * to the Parcel.
     */
    private String phone;

    /**
     * Copies just the number string out of the item; no other field of the PhoneItem is kept or
     * sent.
     */
    public AddUserPhoneCommand(PhoneItem phoneItem) {
        phone = phoneItem.getPhone();
    }

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        final String url = "https://service.example/debug-api/user-phone-create/";
        System.out.println(getClass().getSimpleName() + " " + url);


        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // A null result means the body could not be read as a JSON object, which
                        // leads to the fixed server-data error message below.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        Bundle data = new Bundle();

                        if (respObject != null) {
                            String errorMessage;
                            // A reply counts as an error only if it has an "error" key whose value
                            // is not JSON null; a body like {"error": null} takes the success
                            // branch.
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                errorMessage = JSONParser.parseErrorResponse(respObject);
                                // If the error text parses to an empty string, notifyFailure
                                // is still called, without a message.
                                if (errorMessage.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(data);
                            } else {
                                // The success bundle carries the phone as parsed from the server's
                                // reply, not the number that was sent, under BUNDLE_USER_PHONE.
                                PhoneItem phoneItem = JSONParser.parseUserPhone(respObject);
                                data.putParcelable("BUNDLE_USER_PHONE", phoneItem);
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections are also sent as an analytics event; every Volley
                // error, these included, then goes to notifyErrorTwo.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyErrorTwo(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // A stored user token is preferred, e.g. "Token abc"; without one the request
                // falls back to the unauthorized token with a different prefix, e.g. "access_token
                // xyz".
                if (SharedPrefsHelper.getUserToken() != null)
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);

                return params;
            }
        };

        // With two retries the request can be sent up to three times, and the default backoff
        // multiplier grows the timeout from 30 s to 60 s and then 120 s.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    /**
     * Parcelable needs this to rebuild the command from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<AddUserPhoneCommand> CREATOR = new Parcelable.Creator<AddUserPhoneCommand>() {
        @Override
        public AddUserPhoneCommand createFromParcel(Parcel in) {
            return new AddUserPhoneCommand(in);
        }

        @Override
        public AddUserPhoneCommand[] newArray(int size) {
            return new AddUserPhoneCommand[size];
        }
    };

    /**
     * Must read fields in the order writeToParcel writes them; here that is just the phone.
     */
    private AddUserPhoneCommand(Parcel in) {
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
