/*
 * Downloads the user's saved phone numbers and stores them locally through
 * MyContentProviderHelper. doExecute puts a GET on the shared Volley queue. The response listener
 * prints the raw body, parses the JSON into PhoneItem objects, hands them to the helper and then
 * reports success with an empty Bundle. An error key in the body or a body that does not parse
 * ends in notifyFailure, and any Volley error ends in notifyError. Authorization uses the user
 * token if one is saved, otherwise the anonymous token.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetUserPhoneListCommand extends MyServiceBaseCommand {

    private static final String TAG = GetUserPhoneListCommand.class.getSimpleName();
    private String city;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        String url = "https://delivery-api.example/debug-api/user-phone-list/";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                // Prints the whole raw body to standard output before any checks, including error
                // and unparseable bodies.
                System.out.println("PHONES: " + responseString);
                if (respObject != null) {
                    // A non-null "error" key always fails. The message goes into the Bundle only
                    // when the parsed text is non-empty.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        String error = JSONParser.parseErrorResponse(respObject);
                        if (error.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", error);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<PhoneItem> phoneItems = JSONParser.parseUserPhoneList(respObject);
                        // Storing happens before success is reported, and the result Bundle stays
                        // empty, so callers read phones from local storage.
                        MyContentProviderHelper.addPhoneFromSever(phoneItems);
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
                // Each Volley error reaches notifyError. Timeouts and lost connections log an
                // event first.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The user token takes precedence over the token saved by
                // GetUnathorizedTokenCommand, and the prefix differs: "Token" or "access_token".
                // Both are read when the headers are built.
                if(SharedPrefsHelper.getUserToken() != null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }
        };
        int socketTimeout = 30000;//30 seconds
        // Two retries with multiplier 1 give three attempts that wait 30 s, 60 s and 120 s, since
        // each failure doubles the timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, so an unparcelled command rebuilds its request from constants when it
     * runs.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {}

    private GetUserPhoneListCommand(Parcel in) {}

    public GetUserPhoneListCommand() {}

    public static final Parcelable.Creator<GetUserPhoneListCommand> CREATOR = new Parcelable.Creator<GetUserPhoneListCommand>() {
        public GetUserPhoneListCommand createFromParcel(Parcel in) {
            return new GetUserPhoneListCommand(in);
        }

        public GetUserPhoneListCommand[] newArray(int size) {
            return new GetUserPhoneListCommand[size];
        }
    };
}
