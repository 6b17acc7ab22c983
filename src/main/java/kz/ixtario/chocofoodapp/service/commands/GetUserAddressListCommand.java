/*
 * Downloads the user's saved delivery addresses and stores them locally through
 * MyContentProviderHelper. doExecute puts an uncached GET on the shared Volley queue. The response
 * listener turns the JSON body into AddressItem objects, passes them to the helper, then reports
 * success with an empty Bundle. Callers therefore read the addresses from local storage, not from
 * the callback. An error in the body or a body that does not parse ends in notifyFailure, and any
 * Volley error ends in notifyError.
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
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetUserAddressListCommand extends MyServiceBaseCommand {


    private static final String TAG = GetUserAddressListCommand.class.getSimpleName();
    private String city;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        String url = "https://delivery-api.example/debug-api/user-address-list/";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                if (respObject != null) {
                    // A non-null "error" key always leads to a failure. The message is added only
                    // when the parsed text is non-empty, so a caller may get a failure Bundle
                    // without BUNDLE_ERROR_MESSAGE.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        String error = JSONParser.parseErrorResponse(respObject);
                        if (error.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", error);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<AddressItem> addressItems = JSONParser.parseUserAddressList(respObject);
                        // The helper is called before success is signalled. The result Bundle
                        // stays empty.
                        MyContentProviderHelper.addAddressFromServer(addressItems);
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
                // Every Volley error reaches notifyError. Timeouts and lost connections also log
                // an event first.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The user token takes precedence. Without it, the token saved by
                // GetUnathorizedTokenCommand is sent with the "access_token" prefix instead of
                // "Token". Both are read when Volley asks for headers, not when the request is
                // built.
                if(SharedPrefsHelper.getUserToken() != null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }
        };
        // Volley neither stores nor reuses a cached response for this request, so each run reaches
        // the network.
        jsonObjReq.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        // Three retries with multiplier 1 give up to four attempts, timed at 30 s, 60 s, 120 s and
        // 240 s as each failure doubles the timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 3, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The command has no fields to parcel, so the Parcel constructor reads nothing back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {}

    private GetUserAddressListCommand(Parcel in) {}

    public GetUserAddressListCommand() {}

    public static final Parcelable.Creator<GetUserAddressListCommand> CREATOR = new Parcelable.Creator<GetUserAddressListCommand>() {
        public GetUserAddressListCommand createFromParcel(Parcel in) {
            return new GetUserAddressListCommand(in);
        }

        public GetUserAddressListCommand[] newArray(int size) {
            return new GetUserAddressListCommand[size];
        }
    };
}
