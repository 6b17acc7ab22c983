/*
 * Logs a user in by posting a login and password to the auth-token endpoint and returns the token
 * to the caller. Credentials travel from the constructor, through the parcel when the command is
 * passed between components, into the form parameters Volley posts. A token reply goes out under
 * BUNDLE_USER_TOKEN via notifySuccess, while a server "error" field or an unreadable body goes
 * through notifyFailure. A credential rejection is rebuilt into readable text and delivered
 * through notifySuccess as well, so callers must check for BUNDLE_ERROR_MESSAGE_LOGIN even on
 * success.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObtainTokenCommand extends MyServiceBaseCommand {

    private static final String TAG = ObtainTokenCommand.class.getSimpleName();
    private String userLogin;
    private String userPassword;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver resultReceiver) {
        final String url = "https://food-delivery.example/debug-api/obtain-auth-token/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            // The "error" field is checked only when it is present and non-null; a
                            // reply without it is treated as a token response.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // The token is only handed back to the caller here; storing it is
                                // left to whoever receives the bundle.
                                String token = JSONParser.parseUserTokenResponse(respObject);
                                data.putString("BUNDLE_USER_TOKEN", token);
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a reply with a response is inspected. Timeouts and connection
                        // errors carry no networkResponse, so they go straight to notifyError.
                        if (error.networkResponse != null) {
                            String e = new String(error.networkResponse.data);
                            try {
                                JSONObject obj = new JSONObject(e);
                                // Each entry of non_field_errors becomes its own line, prefixed
                                // with a newline, and the known English credentials message is
                                // swapped for a Russian one. For example, ["Unable to login with
                                // provided credentials.", "Account disabled"] gives "\n" + Russian
                                // text + "\nAccount disabled". An empty array still sends the key,
                                // holding an empty string.
                                if (obj.has("non_field_errors") && !obj.isNull("non_field_errors")) {
                                    JSONArray errorsArr = obj.getJSONArray("non_field_errors");
                                    String output = "";
                                    for (int i = 0; i < errorsArr.length(); i++) {
                                        if (errorsArr.getString(i).equals("Unable to login with provided credentials."))
                                            output += "\nНе удалось войти с предоставленными учетными данными";
                                        else
                                            output += "\n" + errorsArr.getString(i);
                                    }
                                    Bundle errorData = new Bundle();
                                    errorData.putString("BUNDLE_ERROR_MESSAGE_LOGIN", output);
                                    // This is sent as a success, not a failure, so the receiver
                                    // recognizes a rejected login only by the presence of this
                                    // key.
                                    notifySuccess(errorData);
                                } else {
                                    // A JSON body without non_field_errors, or a body that is not
                                    // JSON (the catch below), falls back to notifyError with the
                                    // raw Volley error.
                                    notifyError(error);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                notifyError(error);
                            }
                        } else {
                            notifyError(error);
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a POST, Volley form-encodes this map into the request body, so the
                // credentials do not appear in the URL.
                Map<String, String> params = new HashMap<>();
                params.put("username", userLogin);
                params.put("password", userPassword);
                return params;
            }
        };

        // A 30-second timeout with 2 retries allows up to three attempts, and each retried attempt
        // posts the same credentials again.
        int MY_SOCKET_TIMEOUT_MS = 30000;
        jsonObjReq.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        2,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Login is written first, then password; the parcel constructor below must read them in
        // this same order.
        dest.writeString(userLogin);
        dest.writeString(userPassword);
    }

    private ObtainTokenCommand(Parcel in) {
        this.userLogin = in.readString();
        this.userPassword = in.readString();
    }

    public static final Parcelable.Creator<ObtainTokenCommand> CREATOR = new Parcelable.Creator<ObtainTokenCommand>() {
        public ObtainTokenCommand createFromParcel(Parcel in) {
            return new ObtainTokenCommand(in);
        }

        public ObtainTokenCommand[] newArray(int size) {
            return new ObtainTokenCommand[size];
        }
    };

    public ObtainTokenCommand(String userLogin, String userPassword) {
        this.userLogin = userLogin;
        this.userPassword = userPassword;
    }
}
