/*
 * Fetches one restaurant's info for the saved delivery address and reports the result through the
 * base command's notify callbacks. A public constructor stores the slug and refreshes the shared
 * static agent string. doExecute then builds a GET URL and queues a Volley string request with a
 * 30-second retry policy. Its listener turns the body into either a success bundle holding the
 * parsed RestaurantItem or a failure bundle with a message. Parcelling carries only the slug, so a
 * rebuilt command sends the agent value this process last stored.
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
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetRestaurantInfoCommand extends MyServiceBaseCommand {

    private static final String TAG = GetRestaurantInfoCommand.class.getSimpleName();
    /**
     * Static and overwritten by every public constructor, so all instances in the process send the
     * agent string from the most recent construction.
     */
    private static String mobile_agent;

    /**
     * The only instance state; it fills the URL path and is the only value written to a parcel.
     */
    private String restSlug;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        Map<String , String> params=new HashMap<>();

        params.put("latitude", SharedPrefsHelper.getAddressLat());
        params.put("longitude", SharedPrefsHelper.getAddressLong());

        // The slug fills the path and the saved coordinates follow the '?'. String.format renders
        // a null slug as the text "null", giving restaurant/null/info/.
        String url = "https://api-host.example/debug-api/" + String.format("restaurant/%1$s/info/", restSlug) + "?" + NetworkRequest.ParamsToUrl(params);
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {

                            // isNull is true both for a missing key and for a JSON null, so a body
                            // like {"error": null} takes the success branch and is parsed as a
                            // restaurant.
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An error object that parses to an empty message sends a
                                // failure without a message.
                                if(serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);

                            } else {

                                RestaurantItem item = JSONParser.parseRestaurantInfoResponse(respObject);
                                data.putParcelable("RESTAURANT_ITEM", item);
                                notifySuccess(data);
                            }
                        } else{
                            // Reached when parseJSONObject yields null for the body, so the caller
                            // gets a fixed message here instead of a parsed server message.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only timeouts and lost connections are counted by the event helper; every Volley
                // error, including these two, still goes on to notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyError(error);
            }
        }) {

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> header = new HashMap<>();
            header.put("MOBILE-AGENT", mobile_agent);
            if(SharedPrefsHelper.getUserToken()!=null) {
                header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
            } else {
                header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
            }
            header.put("Content-Type", "application/x-www-form-urlencoded");
            return header;
        }
    };

        // Adding request to request queue

        int socketTimeout = 30000;// 30 seconds
        // Initial timeout 30000 ms, up to 2 retries, backoff multiplier 1. Each retry adds timeout
        // × 1, so attempts wait 30 s, 60 s, then 120 s, three attempts at most.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable part
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the slug alone; the parcel constructor must read the same fields in the same
        // order.
        parcel.writeString(restSlug);
    }

    public static final Parcelable.Creator<GetRestaurantInfoCommand> CREATOR = new Parcelable.Creator<GetRestaurantInfoCommand>() {
        public GetRestaurantInfoCommand createFromParcel(Parcel in) {
            return new GetRestaurantInfoCommand(in);
        }

        public GetRestaurantInfoCommand[] newArray(int size) {
            return new GetRestaurantInfoCommand[size];
        }
    };

    /**
     * Restores the slug only and leaves the static agent string as it is.
     */
    private GetRestaurantInfoCommand(Parcel in) {
        restSlug = in.readString();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------


    public GetRestaurantInfoCommand(String restSlug) {
        this.restSlug = restSlug;
        // Read from the app's service helper at construction, not at execute time.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }
}
