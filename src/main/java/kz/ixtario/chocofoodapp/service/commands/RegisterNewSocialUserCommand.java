/*
 * Signs a user in through a social network by POSTing the provider name, that provider's access
 * token and an optional email to the social-login endpoint. The value constructor also refreshes
 * the shared mobile_agent string from the service helper, and getHeaders sends it as the
 * MOBILE-AGENT header. A JSON reply without a non-null "error" is passed on as raw text under
 * "data". An error field, a body that cannot be parsed or a transport error all go through
 * notifyFailure. Transport failures carry the raw response body under "error" rather than
 * BUNDLE_ERROR_MESSAGE.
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

import org.json.JSONObject;

/**
 * Команда для регистрации (сохранения в базе) пользователя в системе используя
 * профиль его социальной сети
 */

public class RegisterNewSocialUserCommand extends MyServiceBaseCommand {
    /**
     * Provider, token and email belong to each instance; the agent is shared by all instances.
     */
    public static String mobile_agent;
    /**
     * email may be null. provider and access_token are placed into the form as given.
     */
    public String provider, access_token, email;

    public RegisterNewSocialUserCommand(String provider, String access_token, String email) {
        this.provider = provider;
        this.access_token = access_token;
        this.email = email;
        // Every value construction overwrites the static for all instances. The Parcel constructor
        // leaves it untouched, so a command rebuilt from a parcel sends whatever the most recent
        // value constructor stored.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String commandSocialLogin = "https://food-api.example/debug-api/account/user/social_login/";
        System.out.println(getClass().getSimpleName() + " " + commandSocialLogin);
        StringRequest strReq = new StringRequest(Request.Method.POST, commandSocialLogin,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // A null from parseJSONObject counts as unusable data and fails with the
                        // fixed message under BUNDLE_ERROR_MESSAGE.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            // A non-null "error" value is a failure.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                System.out.println("ERROR: " + response);
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                System
                                        .out
                                        .println("SUCCESS: " + response);
                                // A fresh bundle carries the whole response text, so the caller
                                // does its own parsing. The data bundle built above is unused on
                                // this path.
                                Bundle sendData = new Bundle();
                                sendData.putString("data", response);
                                notifySuccess(sendData);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An error carrying a response body is reported with it; timeouts or connection
                // failures with no networkResponse are reported with an empty bundle.
                if (error != null) {
                    if (error.networkResponse != null) {
                        if (error.networkResponse.data != null) {
                            Bundle sendData = new Bundle();
                            System.out.println("ERROR: "
                                    + new String(error.networkResponse.data));
                            // The key is "error", not BUNDLE_ERROR_MESSAGE, and the bytes are
                            // decoded with the platform default charset.
                            sendData.putString(
                                    "error",
                                    new String(error.networkResponse.data));
                            notifyFailure(sendData);
                            // Returning here skips the empty-bundle failure below, so exactly one
                            // failure notification is sent.
                            return;
                        }
                    }
                    notifyFailure(new Bundle());
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("provider", provider);
                params.put("access_token", access_token);
                // With a null email the key is omitted, and the form carries only provider and
                // access_token.
                if (email != null) {
                    params.put("email", email);
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                // The static is read when Volley builds the headers, so the value sent is the one
                // it holds at send time, not at construction.
                header.put("MOBILE-AGENT", mobile_agent);
                return header;
            }
        };


        // Adding request to request queue
        strReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(strReq);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the three instance fields are parceled. mobile_agent is static and is not written.
        parcel.writeString(provider);
        parcel.writeString(access_token);
        parcel.writeString(email);
    }

    public RegisterNewSocialUserCommand(Parcel in) {
        provider = in.readString();
        access_token = in.readString();
        email = in.readString();
    }

    public static final Parcelable.Creator<RegisterNewSocialUserCommand> CREATOR = new Parcelable.Creator<RegisterNewSocialUserCommand>() {
        @Override
        public RegisterNewSocialUserCommand createFromParcel(Parcel in) {
            return new RegisterNewSocialUserCommand(in);
        }

        @Override
        public RegisterNewSocialUserCommand[] newArray(int size) {
            return new RegisterNewSocialUserCommand[size];
        }
    };
}
