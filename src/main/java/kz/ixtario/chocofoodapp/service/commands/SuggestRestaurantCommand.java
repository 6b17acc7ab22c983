/*
 * Posts a restaurant suggestion as form parameters through AppController's request queue and
 * reports the outcome through the base command's notify methods. The fields are written to a
 * Parcel and read back in the same order, so the command can travel in the executor service's
 * intent. doExecute returns as soon as the request is queued, and the listeners below report
 * later.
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

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

/**
 * Sends the user's suggestion of a restaurant to add to the service: its title and phone, the
 * user's city and the coordinates of the user's address.
 */
public class SuggestRestaurantCommand extends MyServiceBaseCommand {

    private int city;
    private String title;
    private String phone;
    private String latitude;
    private String longitude;

    /**
     * Latitude and longitude stay strings and are sent exactly as given.
     */
    public SuggestRestaurantCommand(int city, String title, String phone, String latitude, String longitude) {
        this.city = city;
        this.title = title;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver callback) {
        final String url = "https://service.example/debug-api/restaurant-suggestion/create/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        // A body JSONParser cannot read as an object fails with a fixed message.
                        // An object with a non-null error field fails with the text
                        // parseErrorResponse extracts. Anything else counts as success with an
                        // empty bundle, even when it has no other fields.
                        if (respObject == null) {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        } else if (respObject.has("error") && !respObject.isNull("error")) {
                            data.putString("BUNDLE_ERROR_MESSAGE", JSONParser.parseErrorResponse(respObject));
                            notifyFailure(data);
                        } else {
                            notifySuccess(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP error statuses arrive here as a VolleyError and are
                // passed on unchanged.
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // A signed-in user's token goes under the Token scheme. Without one, the
                // unauthorized token goes under the access_token scheme.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these as the form-encoded POST body; the city id is converted to
                // text.
                Map<String, String> params = new HashMap<>();
                params.put("city", Integer.toString(city));
                params.put("title", title);
                params.put("phone", phone);
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    public static final Parcelable.Creator<SuggestRestaurantCommand> CREATOR = new Parcelable.Creator<SuggestRestaurantCommand>() {
        @Override
        public SuggestRestaurantCommand createFromParcel(Parcel in) {
            // Unparcelling goes through the private constructor, which reads the fields back.
            return new SuggestRestaurantCommand(in);
        }

        @Override
        public SuggestRestaurantCommand[] newArray(int size) {
            return new SuggestRestaurantCommand[size];
        }
    };

    /**
     * Reads must mirror writeToParcel field for field: city, title, phone, latitude, longitude.
     * Reordering either side mixes the values up.
     */
    private SuggestRestaurantCommand(Parcel in) {
        city = in.readInt();
        title = in.readString();
        phone = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(city);
        parcel.writeString(title);
        parcel.writeString(phone);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
