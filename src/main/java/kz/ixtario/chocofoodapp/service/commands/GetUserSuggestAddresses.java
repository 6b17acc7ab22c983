/*
 * Asks the app's API for address suggestions for a typed query in a city and returns them as a
 * parcelable list. The constructor stores the query and city in static fields, so doExecute on any
 * instance reads the values from the most recently constructed instance. doExecute queues a Volley
 * GET with the token header and a 30-second retry policy. The response listener hands the raw body
 * to JSONParser and reports success with the list, while Volley errors go to notifyError.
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
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class GetUserSuggestAddresses extends MyServiceBaseCommand {

    /**
     * Static, so shared by every instance; the parcel constructor leaves them as they are, so a
     * command rebuilt from a parcel still sees the last query and city set.
     */
    public static String mQuery;
    public static String mCity;

    public GetUserSuggestAddresses(String query, String city) {
        GetUserSuggestAddresses.mCity = city;
        GetUserSuggestAddresses.mQuery = query;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        Map<String,String> params = new HashMap<>();
        params.put("city", mCity);
        params.put("q", mQuery);

        String url = "https://food-api.example/debug-api/" + "location-address-list" ;

        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body gets no error check here; whatever list parseUserSuggestAddress
                        // returns is reported as success under "addresses", and failures reach the
                        // caller only through the error listener.
                        ArrayList<AddressItem> mItems = JSONParser.parseUserSuggestAddress(response);
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("addresses", mItems);
                        notifySuccess(data);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connections are also counted as an analytics event before
                // the error is forwarded to notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // A stored user token is sent as "Token <token>"; with none, the unauthorized
                // token is sent with the "access_token" scheme.
                if(SharedPrefsHelper.getUserToken()!=null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }
        };

        // Each attempt waits up to 30000 ms; with 2 retries and Volley's default backoff
        // multiplier of 1, the timeout doubles on each retry: 30 s, then 60 s, then 120 s, for at
        // most three attempts.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Parcelable.Creator<GetUserSuggestAddresses> CREATOR = new Parcelable.Creator<GetUserSuggestAddresses>() {
        @Override
        public GetUserSuggestAddresses createFromParcel(Parcel in) {
            // The Parcel constructor reads nothing, so the rebuilt command relies on the static
            // query and city fields.
            return new GetUserSuggestAddresses(in);
        }

        @Override
        public GetUserSuggestAddresses[] newArray(int size) {
            return new GetUserSuggestAddresses[]{};
        }
    };

    public GetUserSuggestAddresses(Parcel in) {
        super();
    }
}
