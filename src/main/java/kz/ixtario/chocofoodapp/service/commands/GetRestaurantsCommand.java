/*
 * Loads the restaurant list for a caller-built query string and sends the parsed RestaurantItem
 * list under BUNDLE_RESTAURANT_LIST. Each construction cancels queued requests tagged
 * "GetRestaurantsCommand", and doExecute queues its own request under the same tag, so a newer
 * list request drops an older one still pending. The headers carry the application information and
 * either the user token or a fallback unauthorized token. Only urlParams is parcelled.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetRestaurantsCommand extends MyServiceBaseCommand {
    private static final String TAG = GetRestaurantsCommand.class.getSimpleName();

    /**
     * Appended verbatim after "?" and followed by "&image_size=xxhdpi", so it must already be
     * encoded and must not start with "?".
     */
    private String urlParams;

    /**
     * Private and static, so every instance shares it, and each constructor call overwrites it
     * before the request reads it in getHeaders.
     */
    private static String mobile_agent;

    public static final Creator<GetRestaurantsCommand> CREATOR = new Creator<GetRestaurantsCommand>() {
        @Override
        public GetRestaurantsCommand createFromParcel(Parcel in) {
            return new GetRestaurantsCommand(in);
        }

        @Override
        public GetRestaurantsCommand[] newArray(int size) {
            return new GetRestaurantsCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, Context context,
                             ResultReceiver callback) {

        // Example: urlParams "a=1&b=2" gives ".../restaurants/?a=1&b=2&image_size=xxhdpi"; a null
        // urlParams becomes the text "null".
        String  url = "https://food-service.example/debug-api/"
                + "restaurants/"
                + "?"+urlParams+"&image_size=xxhdpi";
        System.out.println( getClass().getSimpleName()+" " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println(response);
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(response);
                if (respObject != null) {
                    // An "error" key holding JSON null counts as no error.
                    if (respObject.has("error")
                            && !respObject.isNull("error")) {
                        String res_error = JSONParser
                                .parseErrorResponse(respObject);
                        // When the parsed message is empty, the failure bundle has no
                        // BUNDLE_ERROR_MESSAGE.
                        if (res_error.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    res_error);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<RestaurantItem> respItems = JSONParser
                                .parseRestaurantResponse(respObject);
                        data.putParcelableArrayList(
                                "BUNDLE_RESTAURANT_LIST",
                                respItems);
                        notifySuccess(data);
                    }
                } else {
                    // Reached when the body is not a JSON object.
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, including HTTP errors, goes to notifyError without reading
                // the response body.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                System.out.println("MOBILE-AGENT" + "\n" + mobile_agent);
                header.put("MOBILE-AGENT", mobile_agent);
                // A logged-in user's token is sent as "Token <value>", and otherwise the
                // unauthorized token is sent as "access_token <value>".
                if (SharedPrefsHelper.getUserToken() != null) {
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                // Content-Type is sent even though the GET request has no body.
                header.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return header;
            }
        };
        // Disabling the cache makes each execution reach the server instead of reusing a stored
        // response.
        jsonObjReq.setShouldCache(false);
        // 3 retries with a 1.0 multiplier give up to four attempts waiting 30 s, 60 s, 120 s and
        // 240 s. The tag passed to addToRequestQueue is what cancelPendingRequests matches.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                3,
                1.0F));
        // add request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "GetRestaurantsCommand");
    }

    /*
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries only urlParams; mobile_agent is refreshed only by the public
        // constructor.
        parcel.writeString(urlParams);
    }

    private GetRestaurantsCommand(Parcel in) {
        urlParams = in.readString();
    }

    public GetRestaurantsCommand(String urlParams) {
        // Cancelling happens at construction, not in doExecute, so merely building a new command
        // drops an earlier queued list request, even if the new one is never executed.
        AppController
                .getInstance()
                .cancelPendingRequests("GetRestaurantsCommand");
        this.urlParams = urlParams;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }
}
