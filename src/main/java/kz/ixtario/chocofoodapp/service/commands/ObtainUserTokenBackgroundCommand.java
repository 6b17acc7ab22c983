/*
 * Posts the same credentials to the same endpoint as the interactive token command, but stores the
 * returned token in SharedPrefsHelper instead of handing it to the caller. The success bundle is
 * therefore empty and serves only as a completion signal. Credentials flow from the constructor,
 * or from a parcel, into the form parameters. Server "error" replies and unreadable bodies go to
 * notifyFailure, and every Volley error goes to notifyError after timeouts are counted.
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

public class ObtainUserTokenBackgroundCommand extends MyServiceBaseCommand{

    private static final String TAG = ObtainUserTokenBackgroundCommand.class.getSimpleName();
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
                            // A reply is treated as a token only when it lacks a non-null "error"
                            // field.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                String token = JSONParser.parseUserTokenResponse(respObject);
                                // The token is saved before notifySuccess, so a receiver reacting
                                // to success can already read it from SharedPrefsHelper.
                                SharedPrefsHelper.saveUserToken(token);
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
                        // Unlike the interactive login command, this one does not parse the error
                        // body. Rejected credentials and timeouts alike reach the caller only as
                        // the raw Volley error.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            FabricEventsHelper.sendTimeOutEvent();
                        }
                        notifyError(error);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a POST, Volley form-encodes these pairs into the request body.
                Map<String, String> params = new HashMap<>();
                params.put("username", userLogin);
                params.put("password", userPassword);
                return params;
            }
        };

        // A 30-second timeout with 2 retries allows up to three attempts; with the default
        // multiplier, each retry doubles the timeout.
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
        // Login is written first, then password; the parcel constructor reads them back in the
        // same order.
        dest.writeString(userLogin);
        dest.writeString(userPassword);
    }

    private ObtainUserTokenBackgroundCommand(Parcel in) {
        this.userLogin = in.readString();
        this.userPassword = in.readString();
    }

    public static final Parcelable.Creator<ObtainUserTokenBackgroundCommand> CREATOR = new Parcelable.Creator<ObtainUserTokenBackgroundCommand>() {
        public ObtainUserTokenBackgroundCommand createFromParcel(Parcel in) {
            return new ObtainUserTokenBackgroundCommand(in);
        }

        public ObtainUserTokenBackgroundCommand[] newArray(int size) {
            return new ObtainUserTokenBackgroundCommand[size];
        }
    };

    public ObtainUserTokenBackgroundCommand(String userLogin, String userPassword) {
        this.userLogin = userLogin;
        this.userPassword = userPassword;
    }
}
