/*
 * Asks the server to change the account email, sending the new address with the current password
 * as a form POST. Authorization uses the stored user token when present and otherwise the
 * unauthorized token. A JSON reply without a non-null "error" is handed back raw under the "OK"
 * key. Error replies and unreadable bodies fail with a message, and network errors go to both base
 * error hooks. Both strings are kept through parceling, so a recreated command sends the same
 * pair.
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

public class ChangeUserEmailCommand extends MyServiceBaseCommand {

    /**
     * Passed straight into the form body; their values are not checked here.
     */
    private String mPassword, mEmail;

    public ChangeUserEmailCommand(String password, String email) {

        mPassword = password;
        mEmail = email;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        final String url = "https://service.example/debug-api/user/email/change/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Bundle data = new Bundle();

                        // A null result means the body was not a JSON object and leads to the
                        // fixed server-data error.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            String errorMessage;
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                errorMessage = JSONParser.parseErrorResponse(respObject);
                                // An empty parsed error message results in a failure without one.
                                if (errorMessage.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(data);
                            } else {

                                // The caller receives the unparsed body; nothing in it is read
                                // here.
                                data.putString("OK", response);

                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError mError) {
                // Both base error hooks receive the same error, in this order.
                notifyError(mError);
                notifyErrorTwo(mError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Sends "Token <user token>" when one is stored, otherwise "access_token
                // <unauthorized token>".
                if (SharedPrefsHelper.getUserToken() != null)
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Volley form-encodes the password and email as the POST body.
                params.put("password", mPassword);
                params.put("email", mEmail);

                return params;
            }
        };
        // No retry policy is set here, so Volley's defaults decide the timeout and the number of
        // retries.
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    public static final Parcelable.Creator<ChangeUserEmailCommand> CREATOR = new Parcelable.Creator<ChangeUserEmailCommand>() {
        @Override
        public ChangeUserEmailCommand createFromParcel(Parcel in) {
            return new ChangeUserEmailCommand(in);
        }

        @Override
        public ChangeUserEmailCommand[] newArray(int size) {
            return new ChangeUserEmailCommand[size];
        }
    };

    /**
     * Reads the password, then the email, in the order writeToParcel writes them; a mismatch would
     * swap the two values.
     */
    private ChangeUserEmailCommand(Parcel in) {
        mPassword = in.readString();
        mEmail = in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mPassword);
        parcel.writeString(mEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
