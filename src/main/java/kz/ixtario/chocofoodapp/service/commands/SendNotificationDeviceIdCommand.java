/*
 * Sends the given device id to the user device-id endpoint as a form-encoded POST through the
 * app's shared Volley queue. Server-side problems are reported back through the base command's
 * notify methods. doExecute builds a StringRequest whose anonymous subclass supplies the
 * Authorization header and the form fields at send time. The response listener parses the body as
 * JSON and picks a failure branch, while the error listener passes Volley errors on unchanged. The
 * one field is written to and read back from a Parcel, and CREATOR uses that to rebuild the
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

public class SendNotificationDeviceIdCommand extends MyServiceBaseCommand {

    /**
     * Device id sent as the only form field, set either by the public constructor or by the
     * private Parcel constructor.
     */
    private String mDeviceId;

    public SendNotificationDeviceIdCommand(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://food-api.example/debug-api/user/device-id/";

        // Logs the class name and target URL to standard output on every execution.
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {

                // A body that cannot be parsed as a JSON object comes back as null, which sends
                // control to the else branch below.
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                Bundle data = new Bundle();

                if (respObject != null) {
                    // Only an error key that exists and is not JSON null takes the server-error
                    // path.
                    if (respObject.has("error") && !respObject.isNull("error")) {

                        String serverError = JSONParser.parseErrorResponse(respObject);

                        // Failure is reported only when the parsed message is non-empty, and that
                        // message is carried under BUNDLE_ERROR_MESSAGE.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                            notifyFailure(data);
                        }
                    }
                } else {
                    // Unparseable response -> notify failure

                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");

                    // The unparseable-body case reports failure with the fixed message string
                    // above.
                    notifyFailure(data);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley transport and HTTP errors go straight to the base class's notifyError,
                // with no bundle built here.
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // A stored user token wins and is sent as Token followed by the value. Without
                // one, the unauthorized token is sent with the access_token prefix. The getter is
                // called twice, once for the check and once for the value.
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

                // Volley calls getParams when it builds the POST body, so the field's value at
                // send time is what goes out.
                params.put("device_id", mDeviceId);

                return params;
            }

        };

        // Turns off Volley's response cache for this request, so each execution goes to the
        // network.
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
        // Writes the single string that the private Parcel constructor reads back. Any field added
        // later must be written and read in the same order.
        parcel.writeString(mDeviceId);
    }

    private SendNotificationDeviceIdCommand(Parcel in) {
        this.mDeviceId = in.readString();
    }

    /**
     * Parcelable creator that rebuilds a command through the private Parcel constructor and
     * allocates typed arrays of the given size.
     */
    public static final Parcelable.Creator<SendNotificationDeviceIdCommand> CREATOR = new Parcelable.Creator<SendNotificationDeviceIdCommand>() {
        @Override
        public SendNotificationDeviceIdCommand createFromParcel(Parcel in) {
            return new SendNotificationDeviceIdCommand(in);
        }

        @Override
        public SendNotificationDeviceIdCommand[] newArray(int size) {
            return new SendNotificationDeviceIdCommand[size];
        }
    };
}
