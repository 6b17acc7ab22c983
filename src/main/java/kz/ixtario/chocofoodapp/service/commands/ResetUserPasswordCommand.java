/*
 * Posts an email address to the password-reset endpoint and maps the reply to a callback. A
 * non-null error field gives a failure with the parsed text. A body that does not parse, or a
 * false from parseResetUserPassword, gives a failure with a fixed message. Otherwise the command
 * reports success with no bundle, and transport errors go to notifyError. The MOBILE-AGENT header
 * comes from the service helper in the public constructor and is kept in a static field shared by
 * all instances; only the email is written to the Parcel.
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

public class ResetUserPasswordCommand extends MyServiceBaseCommand {

    private static final String TAG = ResetUserPasswordCommand.class.getSimpleName();
    private static String mobile_agent;
    private String email;

    @Override
    public void doExecute(Intent intent, Context mContext, ResultReceiver receiver) {
        final String url = "https://food-api.example/debug-api/account/user/reset_password/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        Bundle bundle = new Bundle();

                        // A null from parseJSONObject takes the outer else branch, which reports
                        // the fixed server-data message.
                        JSONObject resJson = JSONParser.parseJSONObject(responseString);
                        if (resJson != null) {
                            // An error key whose value is JSON null counts as no error, so
                            // {"error": null} falls through to parseResetUserPassword.
                            if (resJson.has("error") && !resJson.isNull("error")) {
                                String error = JSONParser.parseErrorResponse(resJson);
                                // An empty parsed error still ends in notifyFailure, just with no
                                // BUNDLE_ERROR_MESSAGE in the bundle.
                                if (error.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(bundle);
                            } else {
                                boolean success = JSONParser.parseResetUserPassword(resJson);
                                // A false result from the parser is reported as a failure.
                                if (success) {
                                    // Success passes no bundle, so listeners get no result data
                                    // for this command.
                                    notifySuccess(null);
                                } else {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE",
                                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                                    notifyFailure(bundle);
                                }
                            }
                        } else {
                            bundle.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(bundle);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null && error.networkResponse.data != null) {}

                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Reads the static value that the most recent public constructor set.
                headers.put("MOBILE-AGENT", mobile_agent);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // For a POST, StringRequest encodes getParams as a form body, so the email is sent
                // in the body, not in the URL.
                params.put("email", email);

                return params;
            }

        };

        jsonObjReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only email is written; the Parcel constructor reads it back and leaves the static agent
        // as it is.
        parcel.writeString(email);
    }

    private ResetUserPasswordCommand(Parcel in) {
        email = in.readString();
    }

    public static final Parcelable.Creator<ResetUserPasswordCommand> CREATOR = new Parcelable.Creator<ResetUserPasswordCommand>() {

        public ResetUserPasswordCommand createFromParcel(Parcel in) {
            return new ResetUserPasswordCommand(in);
        }

        public ResetUserPasswordCommand[] newArray(int size) {
            return new ResetUserPasswordCommand[size];
        }

    };

    public ResetUserPasswordCommand(String email) {
        this.email = email;

        // Runs on every public construction and overwrites the value that all instances share.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

}
