/*
 * Runs a GET search for food in a city, near the stored address coordinates, and returns
 * restaurant items parsed from the JSON reply. The query and city slug come from the constructor
 * or the Parcel. Latitude, longitude and the auth token are read from SharedPrefsHelper only when
 * doExecute and getHeaders run. Replies with a non-null error field, or bodies that do not parse,
 * go to notifyFailure; transport errors go to notifyError. A successful result is passed on as a
 * Parcelable list.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class SearchFoodCommand extends MyServiceBaseCommand {
    private static final String TAG = SearchFoodCommand.class.getSimpleName();
    /**
     * Both fields are written and read in the order query, then citySlug.
     */
    private String query, citySlug;

    public static final Parcelable.Creator<SearchFoodCommand> CREATOR = new Parcelable.Creator<SearchFoodCommand>() {

        public SearchFoodCommand createFromParcel(Parcel in) {
            return new SearchFoodCommand(in);
        }

        public SearchFoodCommand[] newArray(int size) {
            return new SearchFoodCommand[size];
        }

    };

    /**
     * The read order must match writeToParcel, query first and then citySlug, or the two values
     * swap.
     */
    private SearchFoodCommand(Parcel in) {
        query = in.readString();
        citySlug = in.readString();
    }

    public SearchFoodCommand(String query, String citySlug) {
        this.query = query;
        this.citySlug = citySlug;
    }

    @Override
    public void doExecute(Intent intent, Context mContext, ResultReceiver receiver) {
        // NetworkRequest.ParamsToUrl turns this map into the query string. HashMap iteration order
        // is unspecified, so the parameter order in the URL is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("q", query);
        params.put("city_slug", citySlug);
        // Coordinates are taken at execute time, so changing the saved address between building
        // and running the command changes the search area.
        params.put("latitude", SharedPrefsHelper.getAddressLat());
        params.put("longitude", SharedPrefsHelper.getAddressLong());

        final String url = "https://food-api.example/debug-api/search/?" + NetworkRequest.ParamsToUrl(params);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {

                        Bundle bundle = new Bundle();

                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {
                            // A present but JSON-null error field is treated as a normal reply and
                            // parsed as results.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String error = JSONParser.parseErrorResponse(respObject);
                                // An empty parsed message still fails, only without
                                // BUNDLE_ERROR_MESSAGE.
                                if (error.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(bundle);
                            } else {
                                // Stored under FOUND_FOOD; putParcelableArrayList needs
                                // RestaurantItem to be Parcelable.
                                ArrayList<RestaurantItem> foundFood = JSONParser.parseSearchResponse(respObject);
                                bundle.putParcelableArrayList("FOUND_FOOD", foundFood);
                                notifySuccess(bundle);
                            }
                        } else {
                            // Reached when parseJSONObject returns null, so callers get a fixed
                            // message, not the raw body.
                            bundle.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(bundle);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();

                // Read when Volley builds the headers. The user token takes precedence over the
                // unauthorised one.
                if (SharedPrefsHelper.getUserToken() != null) {
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                header.put("Content-Type", "application/x-www-form-urlencoded");

                return header;
            }

        };
        jsonObjReq.setShouldCache(false);

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the Parcel constructor's read order.
        parcel.writeString(query);
        parcel.writeString(citySlug);
    }
}
