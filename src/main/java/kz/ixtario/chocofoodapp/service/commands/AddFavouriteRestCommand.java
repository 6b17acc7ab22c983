/*
 * Adds a restaurant to the signed-in user's favourites, or removes it, by sending one Volley
 * request and turning the reply into a success or failure callback. The constructor fixes the
 * restaurant and the add/remove flag, and doExecute builds the URL and method from that flag. The
 * response listener, the error listener and parseNetworkResponse each report back through the base
 * command's notifySuccess, notifyFailure or notifyError. Only the restaurant and the flag pass
 * through the Parcel; mobile_agent is a static field that every instance reads.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a Volley request that adds the restaurant to favourites or, when addAsFavorite is false,
 * removes it via the "remove/" endpoint with DELETE, naming the restaurant in the query.
 */
public class AddFavouriteRestCommand extends MyServiceBaseCommand {

    /**
     * Static, so every instance reads the same value, and each new command built with the
     * two-argument constructor overwrites it; instances restored from a Parcel use whatever value
     * the process already holds.
     */
    public static String mobile_agent;

    /**
     * Each command carries its own restaurant and add/remove flag.
     */
    public String mRestaurant;

    /**
     * Boxed flag: true posts to the base URL and false sends DELETE to "remove/". It is parcelled
     * with writeValue, so a null flag survives a round trip.
     */
    public Boolean addAsFavorite;

    public AddFavouriteRestCommand(String rest, Boolean addFavorite) {
        mRestaurant= rest;
        addAsFavorite= addFavorite;
        // Refreshes the shared static header value that getHeaders sends as MOBILE-AGENT.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * Leaves the restaurant and the add/remove flag unset.
     */
    public AddFavouriteRestCommand() {

    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        // Adding uses this URL unchanged; only removal extends it.
        String url = "https://api.orders.example/debug-api/favourite-restaurant/";

        // Unboxing the Boolean throws NullPointerException when addAsFavorite is null, such as in
        // an instance built with the no-argument constructor.
        if (!this.addAsFavorite) {
            // A DELETE is sent without a body, so the restaurant goes in the query, not the form.
            url = url + "remove/?restaurant=" + Uri.encode(mRestaurant);
        }
        System.out.println(getClass().getSimpleName() + " " + url);

        // Uses the same flag as the URL branch above, so POST always goes with the bare URL and
        // DELETE with the "remove/?restaurant=" URL.
        StringRequest stringRequest = new StringRequest(this.addAsFavorite ? Request.Method.POST : Request.Method.DELETE, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // An empty body, as in a reply with no content, counts as success without
                        // being parsed.
                        if(response.length() > 0 ) {
                            JSONObject respObject = JSONParser.parseJSONObject(response);
                            if (respObject != null) {
                                // A reply that parses and has a non-null "error" member is a
                                // failure; any other JSON object, whatever it contains, is a
                                // success.
                                if (respObject.has("error") && !respObject.isNull("error")) {
                                    String serverError = JSONParser.parseErrorResponse(respObject);
                                    if (serverError.length() > 0) {
                                        data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                    }
                                    notifyFailure(data);
                                } else {
                                    notifySuccess(data);
                                }
                            } else {
                                // A non-empty body that JSONParser cannot turn into an object is
                                // reported as a failure with a fixed server-data message.
                                data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                                notifyFailure(data);
                            }
                        } else {
                            notifySuccess(data);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR " + error.toString());
                // Only HTTP error replies that carry a body get a failure bundle; timeouts and
                // connection errors have no networkResponse and skip straight to the checks below.
                if(error.networkResponse!=null && error.networkResponse.data!=null) {
                    Bundle errorData = new Bundle();

                    String data = new String(error.networkResponse.data);
                    System.out.println(data+ " " + error.networkResponse.statusCode);
                    // Fallback text kept when the error body is not valid JSON and the
                    // JSONException is caught.
                    String message = "Ошибка на сервере";
                    try {
                        message = JSONParser.parseErrorResponse(new JSONObject(data));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This path uses the keys "error" and "code", not BUNDLE_ERROR_MESSAGE, so
                    // callers must read both kinds of bundle.
                    errorData.putString("error", message);
                    errorData.putInt("code", error.networkResponse.statusCode);
                    notifyFailure(errorData);
                }
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                // Runs for every VolleyError, including after the failure notification above for
                // replies with a body.
                notifyError(error);
            }
        })
        {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int mStatusCode = response.statusCode;
                System.out.println("ERROR " + mStatusCode);
                // A 204 No Content status reports success from here, on Volley's worker thread,
                // before the parsed string reaches onResponse.
                if(mStatusCode==204) {
                    notifySuccess(new Bundle());
                }

                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                // A saved user token is sent with the "Token" scheme; without one the unauthorised
                // token is sent with the "access_token" scheme.
                if (SharedPrefsHelper.getUserToken() != null) {
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                // Matches the form encoding of getParams for the POST case.
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Form body for adding; removal carries the same restaurant in the query string
                // built above.
                params.put("restaurant", mRestaurant);

                return params;
            }
        };

        // A 30 000 ms timeout with zero retries gives exactly one attempt of up to 30 seconds.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);


        AppController.getInstance().addToRequestQueue(stringRequest);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The restaurant and the add/remove flag go into the parcel; the mobile agent is not
        // written.
        parcel.writeString(mRestaurant);
        parcel.writeValue(addAsFavorite);
    }

    public static final Parcelable.Creator<AddFavouriteRestCommand> CREATOR = new Parcelable.Creator<AddFavouriteRestCommand>() {
        @Override
        public AddFavouriteRestCommand createFromParcel(Parcel in) {
            return new AddFavouriteRestCommand(in);
        }

        @Override
        public AddFavouriteRestCommand[] newArray(int size) {
            return new AddFavouriteRestCommand[size];
        }
    };

    private AddFavouriteRestCommand(Parcel in) {
        mRestaurant = in.readString();
        // Reads in the same order writeToParcel writes: the restaurant string first, then the
        // boxed flag.
        addAsFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

}
