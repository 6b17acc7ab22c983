/*
 * Loads the menu items of one restaurant and returns them as RestMenuChildItem objects through
 * notifySuccess. doExecute builds the URL from the restaurant identifier and sends a GET with a
 * MOBILE-AGENT header and authorization through the shared Volley queue. On a Volley error it also
 * tries to read an error message and a status code from the server's response body. The agent
 * string lives in a static field that the one-argument constructor refreshes, so every instance
 * uses the value set by the most recently constructed one.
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
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRestaurantFoodListCommand extends MyServiceBaseCommand {

    /**
     * The restaurant belongs to each instance; the mobile agent is shared by all instances.
     */
    public String mRestaurant;
    public static String mobile_agent;

    public static final Parcelable.Creator<GetRestaurantFoodListCommand> CREATOR = new Creator<GetRestaurantFoodListCommand>() {
        @Override
        public GetRestaurantFoodListCommand createFromParcel(Parcel in) {
            return new GetRestaurantFoodListCommand(in);
        }

        @Override
        public GetRestaurantFoodListCommand[] newArray(int size) {
            return new GetRestaurantFoodListCommand[size];
        }
    };

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://api.example/debug-api/";
        // For restaurant "abc" the URL ends in "abc/food_list/modification/?image_size=xxhdpi"; %s
        // prints a null restaurant as "null".
        url = url + String.format("%1$s/food_list/modification/", mRestaurant);
        url = url + "?image_size=xxhdpi";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null){
                            // Only a non-null "error" value counts as a failure, and an empty
                            // parsed message leaves the bundle without BUNDLE_ERROR_MESSAGE.
                            if (respObject.has("error") && !respObject.isNull("error")){
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                ArrayList<RestMenuChildItem> mMenuItemChildArray =
                                        JSONParser.parseRestaurantMenuChild(respObject);
                                // The receiver must read the items under the key
                                // "BUNDLE_MENU_CHILD_ITEMS".
                                data.putParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS", mMenuItemChildArray);
                                notifySuccess(data);
                            }
                        } else {
                            // When the body cannot be parsed, a fixed message is sent under the
                            // same key that server errors use.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the server answered with a body, it is decoded with the platform default
                // charset and parsed for an error message, and invalid JSON keeps the default
                // message. This bundle uses the keys "error" and "code", not BUNDLE_ERROR_MESSAGE,
                // and "code" holds the HTTP status, for example 500.
                if (error.networkResponse != null && error.networkResponse.data != null ){
                    Bundle errorData = new Bundle();
                    String data = new String(error.networkResponse.data);
                    String message = "Ошибка на сервере";
                    try {
                        message = JSONParser.parseErrorResponse(new JSONObject(data));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    errorData.putString("error", message);
                    errorData.putInt("code", error.networkResponse.statusCode);
                    notifyFailure(errorData);
                }
                // The timeout event is recorded only for timeouts and missing connections, but
                // notifyError runs for every Volley error. A reply with a body therefore produces
                // both notifyFailure and notifyError.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                if (SharedPrefsHelper.getUserToken() != null) {
                    header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        //Устанавливаем время ожидания ответа
        int socketTimeout = 30000;//30 seconds
        // With zero retries there is a single attempt, which fails after 30 seconds without a
        // reply.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        stringRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the restaurant is parcelled; the static agent is not, so a command rebuilt from a
        // Parcel uses whatever agent value is already set.
        parcel.writeString(mRestaurant);
    }

    public GetRestaurantFoodListCommand(String rest){
        mRestaurant = rest;
        // Assigning the static field changes the agent for every existing instance as well.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * Leaves mRestaurant null and the shared agent unchanged.
     */
    public GetRestaurantFoodListCommand() {
    }

    public GetRestaurantFoodListCommand(Parcel mParcel){
        mRestaurant = mParcel.readString();
    }
}
