/*
 * Fetches the user's profile, saves some of its fields in SharedPrefsHelper and returns the full
 * parsed map to the caller. doExecute puts an uncached GET on the shared Volley queue without
 * setting a retry policy. On success, any stored profile is cleared first. Then the name, email
 * and bonus balance are saved, and the map goes into the Bundle under BUNDLE_USER_PROFILE before
 * success is reported. An error in the body or a body that does not parse reports failure, and
 * Volley errors go through notifyError.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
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

import org.json.JSONObject;

public class GetUserProfileCommand extends MyServiceBaseCommand {

    private static final String TAG = GetUserProfileCommand.class.getSimpleName();

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        String url = "https://delivery-api.example/debug-api/user-profile/";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {
            Bundle data = new Bundle();
            JSONObject respObject = JSONParser.parseJSONObject(responseString);
            if (respObject != null) {
                // A non-null "error" key always fails. An empty parsed message leaves
                // BUNDLE_ERROR_MESSAGE out.
                if (respObject.has("error") && !respObject.isNull("error")) {
                    String error = JSONParser.parseErrorResponse(respObject);
                    if (error.length() > 0) {
                        data.putString("BUNDLE_ERROR_MESSAGE", error);
                    }
                    notifyFailure(data);
                } else {
                    HashMap<String, String> userProfile = JSONParser.parseUserProfileResponse(respObject);
                    // setUserNull runs only when a stored profile exists, and it always runs
                    // before the three saves below, so it cannot erase them.
                    if(SharedPrefsHelper.getUserProfile() != null){
                        SharedPrefsHelper.setUserNull();
                    }

                    // The "username" value is saved as the first name.
                    SharedPrefsHelper.saveUserFirstName(userProfile.get("username"));
                    SharedPrefsHelper.saveUserEmail(userProfile.get("email"));
                    // balance must be a numeric string. It is parsed as a float and cast to int,
                    // which truncates toward zero, so "12.75" saves 12 and "-3.9" saves -3. A
                    // missing or non-numeric value throws from Float.parseFloat.
                    SharedPrefsHelper.saveUserBonuses((int)Float.parseFloat(userProfile.get("balance")));

                    // The map is a HashMap, which is Serializable, so the whole profile travels in
                    // the Bundle.
                    data.putSerializable("BUNDLE_USER_PROFILE", userProfile);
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
            // Every Volley error reaches notifyError. Timeouts and lost connections log an event
            // first.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                FabricEventsHelper.sendTimeOutEvent();
            }
            notifyError(error);
        }
    }) {

       @Override
       public Map<String, String> getHeaders() throws AuthFailureError {
           Map<String, String> headers = new HashMap<String, String>();
           // The user token takes precedence over the token saved by GetUnathorizedTokenCommand.
           // Both are read at send time.
           if(SharedPrefsHelper.getUserToken() != null){
               headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
           } else {
               headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
           }
           return headers;
       }
   };
   // Volley neither stores nor reuses a cached response for this request. No setRetryPolicy call
   // follows, so Volley's default policy applies.
   jsonObjReq.setShouldCache(false);
   AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, and the Parcel constructor reads nothing.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {}

    private GetUserProfileCommand(Parcel in) {}

    public GetUserProfileCommand() {}

    public static final Parcelable.Creator<GetUserProfileCommand> CREATOR = new Parcelable.Creator<GetUserProfileCommand>() {
        public GetUserProfileCommand createFromParcel(Parcel in) {
            return new GetUserProfileCommand(in);
        }

        public GetUserProfileCommand[] newArray(int size) {
            return new GetUserProfileCommand[size];
        }
    };
}
