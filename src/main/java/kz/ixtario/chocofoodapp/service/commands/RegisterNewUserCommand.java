/*
 * Registers a new account by POSTing the username, both password entries, phone and first name to
 * the register endpoint. A social provider and token are added when they are given, and the shared
 * MOBILE-AGENT header goes with the request. All seven values are instance fields, set by the
 * value constructor or read back from a parcel in writeToParcel order. The agent string is static
 * and is refreshed by each value construction. A JSON body with a non-null "error", or a body that
 * cannot be parsed, is a failure; any other JSON passes the raw text on under "data".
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
 * Команда для регистрации (сохранения в базе) нового пользователя
 */

public class RegisterNewUserCommand extends MyServiceBaseCommand {
    /**
     * Each command keeps its own values; only the agent string is shared by all instances.
     */
    private static String TAG = RegisterNewUserCommand.class.getSimpleName();

    private String username;
    private String password;
    private String password2;
    private String phone;
    private String first_name;
    private String provider;
    private String access_token;
    /**
     * The Parcel constructor does not set this, so a restored command uses whatever the latest
     * value constructor left here.
     */
    private static String mobile_agent;

    public RegisterNewUserCommand(
            String username,
            String password,
            String password2,
            String phone,
            String first_name,
            String provider,
            String access_token) {
        super();
        this.username = username;
        this.password = password;
        this.password2 = password2;
        this.phone = phone;
        this.first_name = first_name;
        this.provider = provider;
        this.access_token = access_token;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String registerUser = "https://food-api.example/debug-api/account/user/register/";
        System.out.println(getClass().getSimpleName() + " " + registerUser);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                registerUser, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Bundle data = new Bundle();
                // A null parse result fails with the fixed message. A JSON body with no "error"
                // key, or with "error" set to JSON null, counts as success.
                JSONObject respObject = JSONParser.parseJSONObject(response);
                if (respObject != null) {
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        // Error
                        String serverError = JSONParser.parseErrorResponse(respObject);
                        // An empty parsed message is dropped, so the failure bundle may arrive
                        // with no message.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The receiver gets the raw response string rather than a parsed object,
                        // and the data bundle is not used on this path.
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
                // Every transport error ends in a failure. The body, decoded with the default
                // charset, goes under "error" when present; otherwise the bundle is empty.
                Bundle data = new Bundle();
                if (error.networkResponse != null) {
                    if (error.networkResponse.data != null) {
                        data.putString("error", new String(error.networkResponse.data));
                    }
                }

                notifyFailure(data);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("password2", password2);
                params.put("phone", phone);
                params.put("first_name", first_name);
                // provider is sent as social_name. The provider and the token are each added on
                // their own, so one can go out without the other.
                if (provider != null) {
                    params.put("social_name", provider);
                }
                if (access_token != null) {
                    params.put("access_token", access_token);
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                // The static agent string is read when Volley asks for headers at send time.
                header.put("MOBILE-AGENT", mobile_agent);
                return header;
            }
        };

        // Adding request to request queue
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the reads below.
        parcel.writeString(username);
        parcel.writeString(password);
        parcel.writeString(password2);
        parcel.writeString(phone);
        parcel.writeString(first_name);
        parcel.writeString(provider);
        parcel.writeString(access_token);
    }

    /**
     * The fields are read in writeToParcel order; mobile_agent is not restored here.
     */
    public RegisterNewUserCommand(Parcel in) {
        username = in.readString();
        password = in.readString();
        password2 = in.readString();
        phone = in.readString();
        first_name = in.readString();
        provider = in.readString();
        access_token = in.readString();
    }

    public static final Parcelable.Creator<RegisterNewUserCommand> CREATOR = new Parcelable.Creator<RegisterNewUserCommand>() {
        @Override
        public RegisterNewUserCommand createFromParcel(Parcel in) {
            return new RegisterNewUserCommand(in);
        }

        @Override
        public RegisterNewUserCommand[] newArray(int size) {
            return new RegisterNewUserCommand[size];
        }
    };
}
