/*
 * Asks the backend for a restaurant's food types, passing the saved delivery-address coordinates,
 * and turns the reply into a Bundle for the base command's notify methods. doExecute builds the
 * URL from restSlug and queues a Volley StringRequest through AppController. The two listeners
 * then choose between notifySuccess, notifyFailure and notifyError. The command is Parcelable, so
 * restSlug survives being carried in an Intent, while mobile_agent is static: the public
 * constructor fills it and getHeaders reads it when Volley sends the request.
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
import kz.ixtario.chocofoodapp.data.RestMenuParentItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRestaurantTabFoodtypesCommand extends MyServiceBaseCommand {
    private static final String TAG = GetRestaurantTabFoodtypesCommand.class.getSimpleName();

    private String restSlug;
    /**
     * Static, so every instance shares one value: each public constructor call overwrites it, and
     * getHeaders reads whatever is current when the request goes out. It is not written to the
     * parcel, so an unparcelled copy relies on a value set earlier in the same process.
     */
    public static String mobile_agent;

    public static final Creator<GetRestaurantTabFoodtypesCommand> CREATOR = new Creator<GetRestaurantTabFoodtypesCommand>() {
        @Override
        public GetRestaurantTabFoodtypesCommand createFromParcel(Parcel in) {
            return new GetRestaurantTabFoodtypesCommand(in);
        }

        @Override
        public GetRestaurantTabFoodtypesCommand[] newArray(int size) {
            return new GetRestaurantTabFoodtypesCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, Context context,
                             ResultReceiver callback) {

        // The query string follows HashMap iteration order, not the order of these put calls.
        Map<String, String> params = new HashMap<>();
        params.put("latitude", SharedPrefsHelper.getAddressLat());
        params.put("longitude", SharedPrefsHelper.getAddressLong());
        params.put("mobile_os_type", "android");

        // Example: restSlug "pizza-place" gives ".../pizza-place/foodtypes/new?" followed by the
        // three pairs encoded by NetworkRequest.ParamsToUrl; a null restSlug is formatted as the
        // text "null".
        String url = "https://food-service.example/debug-api/" + String.format("%1$s/foodtypes/new", restSlug)+"?"+ NetworkRequest.ParamsToUrl(params);
        System.out.println( getClass().getSimpleName()+" " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Bundle data = new Bundle();
                // A null result means the body could not be parsed as a JSON object; the final
                // else branch handles it with a fixed message.
                JSONObject respObject = JSONParser.parseJSONObject(response);
                System.out.println(response);
                if (respObject != null) {
                    // A key that is present but holds JSON null counts as no error, so the body is
                    // parsed as food types.
                    if (respObject.has("error")
                            && !respObject.isNull("error")) {
                        String res_error = JSONParser
                                .parseErrorResponse(respObject);
                        // An empty message leaves BUNDLE_ERROR_MESSAGE out of the bundle, but
                        // notifyFailure is still called, so receivers must handle the missing key.
                        if (res_error.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    res_error);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<RestMenuParentItem> dataList = JSONParser
                                .parseRestaurantMenuParent(respObject);
                        data.putParcelableArrayList(
                                "BUNDLE_RESTAURANT_FOODTYPES", dataList);
                        notifySuccess(data);
                    }
                } else {
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For an HTTP error that has a body, the body is parsed for a message and the
                // default is kept if it is not JSON. The result goes out under "error", with the
                // status under "code", which are different keys from the success-path failures.
                // notifyError still runs afterwards, so one response can produce both a failure
                // and an error.
                if (error.networkResponse != null
                        && error.networkResponse.data != null) {
                    Bundle errorData = new Bundle();
                    String volleyError = new String(error.networkResponse.data);
                    String errorResponse = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435";
                    try {
                        errorResponse = JSONParser.parseErrorResponse(new JSONObject(volleyError));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    errorData.putString("error", errorResponse);
                    errorData.putInt("code", error.networkResponse.statusCode);
                    notifyFailure(errorData);
                }
                // Timeouts and lost connections are also reported to the analytics helper before
                // notifyError.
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
                // Sends the static application-information string that the latest constructor call
                // stored.
                header.put("MOBILE-AGENT", mobile_agent);
                return header;
            }
        };
        // Volley's DefaultRetryPolicy adds the current timeout times the multiplier on each retry.
        // With 30000 ms, 2 retries and 1.0, the attempts wait 30 s, 60 s and 120 s, so there are
        // at most three attempts.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        jsonObjReq.setRetryPolicy(policy);
        // add request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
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
        // Only restSlug is parcelled, and the private constructor must read it back in the same
        // order.
        parcel.writeString(restSlug);
    }

    private GetRestaurantTabFoodtypesCommand(Parcel in) {
        restSlug = in.readString();
    }

    public GetRestaurantTabFoodtypesCommand(String restSlug) {
        this.restSlug = restSlug;
        // Captured here rather than in doExecute, so the header holds the value from construction
        // time.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }
}
