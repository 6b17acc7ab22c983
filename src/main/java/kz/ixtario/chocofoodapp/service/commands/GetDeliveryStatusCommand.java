/*
 * Asks whether a restaurant, identified by its slug in the URL path, delivers to the address saved
 * in preferences. doExecute formats the slug into the path, appends latitude and longitude, and
 * sends a GET. Its Authorization header uses the user token, or an unauthorized access token when
 * there is none. The response listener turns an error field or a body that cannot be parsed into
 * notifyFailure, and otherwise passes the is_delivery_available boolean to notifySuccess.
 * Transport errors go to notifyError. Only the slug is parceled.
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
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeliveryStatusCommand extends MyServiceBaseCommand {

    /**
     * Rebuilds commands through the Parcel constructor, which restores only the slug.
     */
    public static final Parcelable.Creator<GetDeliveryStatusCommand> CREATOR = new Parcelable.Creator<GetDeliveryStatusCommand>() {
        @Override
        public GetDeliveryStatusCommand createFromParcel(Parcel in) {
            return new GetDeliveryStatusCommand(in);
        }

        @Override
        public GetDeliveryStatusCommand[] newArray(int size) {
            return new GetDeliveryStatusCommand[size];
        }
    };
    /**
     * Slug of the restaurant this command queries; written to and read from the parcel.
     */
    public String mRestSlug;

    public GetDeliveryStatusCommand(String restSlug) {
        mRestSlug = restSlug;
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    public GetDeliveryStatusCommand(Parcel in) {
        mRestSlug = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mRestSlug);
    }

    @Override
    protected void doExecute(final Intent intern, Context context, final ResultReceiver callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("latitude", SharedPrefsHelper.getAddressLat());
        map.put("longitude", SharedPrefsHelper.getAddressLong());

        // %1$s inserts the slug as the first argument; for example, slug "cafe" gives
        // .../debug-api/cafe/is_delivery_available/.
        String url = String.format("https://api.service.example/debug-api/%1$s/is_delivery_available/", mRestSlug);
        // The path has no query yet, so the coordinates follow "?". They are read from preferences
        // when execute runs.
        url = url + "?" + NetworkRequest.ParamsToUrl(map);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        System.out.println(resp);
                        Bundle bundle = new Bundle();
                        JSONObject response = JSONParser.parseJSONObject(resp);
                        if(response!=null) {
                            // An error key holding JSON null is not an error. An empty error
                            // message sends a failure without BUNDLE_ERROR_MESSAGE.
                            if (response.has("error") && !response.isNull("error")) {
                                String errorMessage = JSONParser.parseErrorResponse(response);
                                if (errorMessage.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(bundle);
                            } else {
                                try {
                                    // getBoolean accepts a JSON boolean or the strings "true" and
                                    // "false" in any case. Any other value throws JSONException,
                                    // which is caught here.
                                    bundle.putBoolean("is_delivery_available", response.getBoolean("is_delivery_available"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                notifySuccess(bundle);
                            }
                        }
                        else{
                            bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(bundle);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // With a user token the header is "Token <user token>"; without one it falls back
                // to "access_token <unauthorized token>", so Authorization is set on every
                // request.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }
                else{
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }
        };

        // A 30 s initial timeout, 2 retries and multiplier 1 give attempts of 30 s, 60 s and 120
        // s.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

}
