/*
 * Posts a notification status string to the user allow_notification endpoint as the form field
 * status, using the app's shared Volley queue. doExecute assembles a StringRequest whose
 * overridden getHeaders and getParams are read by Volley when the request is sent. Responses are
 * parsed as JSON, and only error cases call notifyFailure. Volley errors are handed to
 * notifyError. The status string is the only state, and it is parceled so CREATOR can restore the
 * command.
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

public class SendNotificationSettingCommand extends MyServiceBaseCommand {

    /**
     * Status value posted as-is. This class does not check its content.
     */
    private String mNotificationStatus;

    public SendNotificationSettingCommand(String notificationStatus) {
        this.mNotificationStatus = notificationStatus;
    }

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://food-api.example/debug-api/user/allow_notification/";

        // Prints the class name and URL before the request is queued.
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {

                // Null here means the reply was not a JSON object, and the else branch reports a
                // fixed failure message.
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                Bundle data = new Bundle();

                if (respObject != null) {
                    // An error key holding JSON null is treated like a missing key.
                    if (respObject.has("error") && !respObject.isNull("error")) {

                        String serverError = JSONParser.parseErrorResponse(respObject);

                        // A non-empty server message is put under BUNDLE_ERROR_MESSAGE and failure
                        // is reported. An empty message leads to no call here.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                            notifyFailure(data);
                        }
                    }
                } else {
                    // Unparseable response -> notify failure

                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");

                    // Failure for an unreadable reply, carrying the fixed message string under the
                    // same key as server errors.
                    notifyFailure(data);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, timeout and HTTP-status errors are forwarded unchanged to notifyError.
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // Chooses the header scheme: Token with the user token when one is stored,
                // otherwise access_token with the unauthorized token.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The only form field. Volley form-encodes it into the POST body when the request
                // is sent.
                params.put("status", mNotificationStatus);

                return params;
            }

        };

        // The request skips Volley's cache, so repeated executions each reach the server.
        jsonObjReq.setShouldCache(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The one string written here must match the single readString in the private constructor.
        parcel.writeString(mNotificationStatus);
    }

    private SendNotificationSettingCommand(Parcel in) {
        this.mNotificationStatus = in.readString();
    }

    /**
     * Creator that restores a command from a Parcel and sizes arrays of this type.
     */
    public static final Parcelable.Creator<SendNotificationSettingCommand> CREATOR = new Parcelable.Creator<SendNotificationSettingCommand>() {
        @Override
        public SendNotificationSettingCommand createFromParcel(Parcel in) {
            return new SendNotificationSettingCommand(in);
        }

        @Override
        public SendNotificationSettingCommand[] newArray(int size) {
            return new SendNotificationSettingCommand[size];
        }
    };
}
